package unnamed;

/**
 * Abstract player state listener implementation with default empty callbacks.
 */
public abstract class AbstractPlayerListener implements PlayerListener {

    /**
     * Every callback here does nothing, so subclasses override only the events they handle.
     */
    @Override
    public void onStarted() {
        // Default: no-op
    }

    @Override
    public void onUpdated() {
        // Default: no-op
    }

    @Override
    public void onStateChanged(PlayerState state) {
        // Default: no-op for all state events
    }

    @Override
    public void onEnded() {
        // Default: no-op
    }
}
