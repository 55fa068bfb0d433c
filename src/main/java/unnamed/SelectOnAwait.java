/*
 * Callable reference to BaseSubject's onAwaitInternalRegFunc, shared as ON_AWAIT_REG. invoke
 * retries tryRegister on the subject's current state until it succeeds, then registers the subject
 * with SelectUtils along with an ErrorSubscriber, and returns null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SelectOnAwait extends FunctionReferenceBase implements SuspendFunction3 {

    public static final SelectOnAwait ON_AWAIT_REG = new SelectOnAwait(3, BaseSubject.class, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public SelectOnAwait(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BaseSubject baseSubject = (BaseSubject) obj;
        // The second argument must be null; anything else raises ClassCastException.
        if (obj2 != null) {
            throw new ClassCastException();
        }
        AtomicReferenceFieldUpdater stateUpdater = BaseSubject.stateUpdater;
        Object state;
        do {
            state = baseSubject.getState();
            // A state that is not an ActiveComponent ends the call with a NullPointerException; a
            // negative tryRegister result rereads the state and tries again.
            if (!(state instanceof ActiveComponent)) {
                throw null;
            }
        } while (baseSubject.tryRegister(state) < 0);

        SelectUtils.register(baseSubject, true, new ErrorSubscriber(baseSubject));

        return null;
    }
}
