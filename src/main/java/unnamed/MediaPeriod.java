package unnamed;

/**
 * Media period interface; positions are passed and returned as long values.
 */
public interface MediaPeriod extends LoaderCallback {

    void discardBuffer(long positionInTime);
    long getAdjustedSeekPositionUs(long positionUs);
    long getBufferedPositionUs();
    TrackGroupArray getTrackGroups();
    void maybeThrowPrepareError();
    void prepare(MediaPeriodCallback callback, long positionInTime);
    long seekToUs(long positionInTime, SeekParameters seekParameters);
    /**
     * Track selection takes four parallel arrays plus a start position and returns a position.
     */
    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionInTime);

}
