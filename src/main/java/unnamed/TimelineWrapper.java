/*
 * Wraps another MediaTimeline so that a subclass can change some answers while the others pass
 * straight through.
 */
package unnamed;

/**
 * A {@link MediaTimeline} which forwards all methods to another timeline.
 */
public abstract class TimelineWrapper extends MediaTimeline {

    /**
     * Every method reads from this timeline, so it must be non-null before any call.
     */
    public final MediaTimeline timeline;

    /**
     * Creates a {@link MediaTimeline} which forwards all methods to {@code timeline}.
     */
    public TimelineWrapper(MediaTimeline timeline) {
        this.timeline = timeline;
    }

    /**
     * The counts and the index navigation methods are final. A subclass therefore keeps the
     * wrapped structure and can override only getWindow, getPeriod, getIndexOfPeriod and
     * getUidOfPeriod.
     */
    @Override
    public final int getWindowCount() {
        return timeline.getWindowCount();
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return timeline.getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        return timeline.getLastWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getNextIndexForMode(int repeatMode, boolean shuffleModeEnabled, int windowIndex) {
        return timeline.getNextIndexForMode(repeatMode, shuffleModeEnabled, windowIndex);
    }

    @Override
    public final int getPreviousIndexForMode(int repeatMode, boolean shuffleModeEnabled, int windowIndex) {
        return timeline.getPreviousIndexForMode(repeatMode, shuffleModeEnabled, windowIndex);
    }

    @Override
    public TrackQueue getWindow(int windowIndex, TrackQueue window, long defaultPositionProjectionUs) {
        // Passes the caller's window object and projection through unchanged and returns whatever
        // the wrapped timeline returns.
        return timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public final int getPeriodCount() {
        return timeline.getPeriodCount();
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        return timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return timeline.getUidOfPeriod(periodIndex);
    }
}
