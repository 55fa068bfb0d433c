/*
 * Value object with final fields: a start and an end time in milliseconds, an enabled flag and a
 * WindowPolicy.
 */
package unnamed;

public final class PlaybackWindow {
    public final long startMs;
    public final long endMs;
    public final boolean isEnabled;
    public final WindowPolicy policy;

    public PlaybackWindow(long startMs, long endMs, boolean isEnabled, WindowPolicy policy) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.isEnabled = isEnabled;
        this.policy = policy;
    }
}
