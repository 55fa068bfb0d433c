package unnamed;

/**
 * The type of the ExoPlayer copies here that could be saved to a Bundle (MediaItem, MediaTimeline,
 * AdPlaybackState, TrackGroupArray, ...). No copy kept its toBundle and nothing saves them, so the
 * type has no members.
 */
public interface Bundleable {
}
