/*
 * Static holders for a shared MessageHolder wrapping an ExecutorFactory executor, a lock object
 * and a volatile cached FontRequest that starts as null.
 */
package unnamed;

public abstract class ExecutorHolder2 {

    public static final MessageHolder sharedExecutor;
    public static final Object LOCK;
    public static volatile FontRequest cachedInstance;

    static {
        sharedExecutor = new MessageHolder(ExecutorFactory.create());
        LOCK = new Object();
        cachedInstance = null;
    }
}
