/*
 * A Runnable that delivers one transfer event to a TransferListener. kind selects the event: 0 is
 * start, 1 is update, and any other value is end. Each event passes the dispatcher's index and id,
 * read when run executes, along with the status and error objects given at construction.
 */
package unnamed;

/** Dispatches events to a {@link TransferListener}. */
public final class DispatchTask implements Runnable {
    public final DownloadStatus callback;
    public final DownloadError session;
    public final TransferListener target;
    public final EventDispatcher params;
    public final int kind;

    public DispatchTask(EventDispatcher params, TransferListener target, DownloadStatus callback, DownloadError session, int kind) {
        this.kind = kind;
        this.params = params;
        this.target = target;
        this.callback = callback;
        this.session = session;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.target.onTransferStarted(this.params.index, this.params.id, this.callback, this.session);
                return;
            case 1:
                this.target.onTransferUpdated(this.params.index, this.params.id, this.callback, this.session);
                return;
            default:
                this.target.onTransferEnded(this.params.index, this.params.id, this.callback, this.session);
                return;
        }
    }
}
