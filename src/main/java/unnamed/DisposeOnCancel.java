/*
 * Job handler that disposes its handle on every cancelWith call, ignoring the throwable;
 * isCancelled always reports false.
 */
package unnamed;

public final class DisposeOnCancel extends JobCoroutineScope {
    public final pm0 handle;

    public DisposeOnCancel(final pm0 handle) {
        super();
        this.handle = handle;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final void cancelWith(final Throwable t) {
        this.handle.dispose();
    }
}
