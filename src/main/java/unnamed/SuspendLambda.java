package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends Continuation2 implements ArityFunction {
    private final int arity;

    public SuspendLambda(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override // unnamed.ArityFunction
    public int getArity() {
        return this.arity;
    }

    /**
     * With no completion set, the lambda is rendered through ReflectionFactory. Otherwise the
     * parent's text is used.
     */
    public String toString() {
        if (getCompletion() == null) {
            ReflectionHelper.factory.getClass();
            return ReflectionFactory.renderLambda(this);
        }
        return super.toString();
    }
}
