package unnamed;

/**
 * A clock that converts timestamps to media time.
 */
public interface TimelineClock extends Playback {
    /**
     * Maps the given timestamp onto the media timeline.
     */
    long toMediaTime(long timeUs);

    long getCurrentTime();
}
