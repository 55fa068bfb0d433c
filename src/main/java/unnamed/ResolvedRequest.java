/*
 * Bundles a value mapper, an enabled flag and a track type set. cachedKey starts null and is
 * volatile, so a key written by one thread is visible to other threads.
 */
package unnamed;

public final class ResolvedRequest {
    public final ValueMapper config;
    public final TrackTypeSet policy;
    public volatile String cachedKey = null;
    public final boolean isEnabled;

    public ResolvedRequest(ValueMapper valueMapper, boolean z, TrackTypeSet trackTypeSet) {
        this.config = valueMapper;
        this.isEnabled = z;
        this.policy = trackTypeSet;
    }
}
