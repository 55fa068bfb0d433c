/*
 * Job whose tryError finishes it with a FailedCompletion carrying the throwable and returns
 * completeWith's result.
 */
package unnamed;

public final class ErrorSignalSubject extends JobBase implements CompletableSignal {
    public final boolean tryError(Throwable th) {
        return completeWith(new FailedCompletion(false, th));
    }

    public ErrorSignalSubject(boolean active) {
        super(active);
    }

}
