/*
 * A job scope that always reports not cancelled, and whose cancelWith always throws a
 * NullPointerException.
 */
package unnamed;

public final class FailingFuture extends JobCoroutineScope {
    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final void cancelWith(Throwable e) {
        throw null;
    }
}
