/*
 * Scope tied to an upstream subject: it never reports itself cancelled, and cancelWith notifies
 * the upstream of completion before throwing.
 */
package unnamed;

public final class ErrorSubscriber extends JobCoroutineScope {
    public final BaseSubject upstream;

    // === CONSTRUCTOR ===
    public ErrorSubscriber(BaseSubject baseSubject) {
        this.upstream = baseSubject;
    }

    // === METHODS ===
    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final void cancelWith(Throwable error) {
        this.upstream.notifyCompletion();
        throw null;
    }
}
