/*
 * Wraps one result for a shared three-argument suspend-function object. invoke checks that its
 * first argument is a BaseSubject and returns the third argument unchanged. If that argument is an
 * ExceptionalResult, invoke instead throws the throwable it carries, without wrapping it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AwaitInternalProcessResFunction extends FunctionReferenceBase implements SuspendFunction3 {
    /**
     * The one shared instance; its constructor values go unchanged to FunctionReferenceBase.
     */
    public static final AwaitInternalProcessResFunction INSTANCE = new AwaitInternalProcessResFunction(3, BaseSubject.class, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    /**
     * The cast throws ClassCastException when obj1 is not a BaseSubject, and getClass() throws
     * NullPointerException on null. The catch rethrows both unchanged.
     */
    @Override
    public final Object invoke(Object obj1, Object obj2, Object result) {
        try {
            BaseSubject subject = (BaseSubject) obj1;
            AtomicReferenceFieldUpdater updater = BaseSubject.FIELD_UPDATER;
            subject.getClass();
            // A failed result is thrown as its cause, so even a checked exception reaches the
            // caller undeclared.
            if (result instanceof ExceptionalResult) {
                throw ((ExceptionalResult) result).cause;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public AwaitInternalProcessResFunction(int i, Class owner, String name, String signature, int i2) {
        super(i, owner, name, signature, i2);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
