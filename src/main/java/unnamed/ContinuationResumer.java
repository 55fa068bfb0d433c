/*
 * Adapts a continuation to a one-argument function. Invoking it ignores the argument, resumes the
 * continuation with the UnitResult singleton and returns that same singleton.
 */
package unnamed;

public final class ContinuationResumer implements SingleArgFunction {
    public final ResumableContinuation continuation;

    public ContinuationResumer(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitResult unit = UnitResult.INSTANCE;
        this.continuation.resumeWith(unit);
        return unit;
    }
}
