/*
 * Adapts a Runnable into a player listener that runs it on each end event and ignores start,
 * cancel, pause and resume.
 */
package unnamed;

public final class RunnableObserver implements PlayerListener {
    public final Runnable action;

    public RunnableObserver(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final void onStart(PlayerState playerState) {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onEnd(PlayerState playerState) {
        this.action.run();
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }
}
