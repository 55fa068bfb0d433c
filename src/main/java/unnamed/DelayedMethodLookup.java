/*
 * Records a class name, a method name and parameter types, then hands itself to the holder's
 * executor. The method field starts null and the latch starts at one.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public final class DelayedMethodLookup {
    public final String methodName;
    public final CountDownLatch ready;
    public volatile Method method = null;
    public final ExecutorHolder host;
    public final String className;
    public final Class[] parameterTypes;

    public DelayedMethodLookup(ExecutorHolder executorHolder, String str, String str2, Class... clsArr) {
        this.ready = new CountDownLatch(1);
        this.host = executorHolder;
        this.className = str;
        this.methodName = str2;
        this.parameterTypes = clsArr;
        // The submit comes last, after every field is set, because the task receives this object.
        executorHolder.executor.submit(new SwitchRunnableLibraryCases(this, 23));
    }
}
