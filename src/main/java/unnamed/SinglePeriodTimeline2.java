/*
 * Media timeline with exactly one window and one period, so only index 0 is valid and the period
 * uid is the fixed PERIOD_UID. The shorter constructors chain into the full one, filling in
 * -9223372036854775807, the marker used here for an unset time, and choosing the live
 * configuration. getWindow computes the default position, shifting it forward for dynamic non-live
 * windows, and getPeriod fills in the single period.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SinglePeriodTimeline2 extends MediaTimeline {

    public static final Object PERIOD_UID = new Object();

    public final long elapsedRealtimeEpochOffsetMs;

    public final boolean isDynamic;

    public final boolean isLive;

    public final boolean isSeekable;

    public final TimedRange liveConfiguration;

    public final MediaItem mediaItem;

    public final long periodDurationUs;

    public final long presentationStartTimeMs;

    public final Object tag;

    public final long windowDurationUs;

    public final long windowPositionInPeriodUs;

    public final long windowStartTimeMs;

    static {
        // The objects built here are not kept.
        ClippingConfigBuilder clippingBuilder = new ClippingConfigBuilder();
        ImmutableListIterator4 emptyIterator = ImmutableList4.EMPTY_ITERATOR;
        ArrayImmutableList4 emptyList = ArrayImmutableList4.EMPTY;
        List streamKeys = Collections.EMPTY_LIST;
        ArrayImmutableList4 subtitles = ArrayImmutableList4.EMPTY;
        RequestInfo requestInfo = RequestInfo.EMPTY;
        Uri uri = Uri.EMPTY;
        if (uri != null) {
            new LocalMediaConfig(uri, null, null, null, streamKeys, subtitles);
        }
        Object defaultId = MediaItem.DEFAULT_ID;
        new ClippingConfig(clippingBuilder);
        Object unsetLiveConfiguration = TimedRange.UNSET;
        MediaMetadataInfo metadata = MediaMetadataInfo.EMPTY;
    }

    public SinglePeriodTimeline2(long durationUs, boolean isSeekable, boolean useLiveConfiguration, MediaItem mediaItem) {
        // Passes durationUs in the first two positions of the nine-argument form, zeros in the
        // next two, isDynamic false and a null tag.
        this(durationUs, durationUs, 0L, 0L, isSeekable, false, useLiveConfiguration, null, mediaItem);
    }

    public SinglePeriodTimeline2(long elapsedRealtimeEpochOffsetMs, long periodDurationUs, long windowPositionInPeriodUs, long windowDurationUs, boolean isSeekable, boolean isDynamic, boolean useLiveConfiguration, Object tag, MediaItem mediaItem) {
        // The presentation and window start times are unset and isLive is false; the live
        // configuration comes from the media item only when requested, and is otherwise null.
        this(-9223372036854775807L, -9223372036854775807L, elapsedRealtimeEpochOffsetMs, periodDurationUs, windowPositionInPeriodUs, windowDurationUs, isSeekable, isDynamic, false, tag, mediaItem, useLiveConfiguration ? mediaItem.liveConfiguration : null);
    }

    public SinglePeriodTimeline2(long presentationStartTimeMs, long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, long periodDurationUs, long windowPositionInPeriodUs, long windowDurationUs, boolean isSeekable, boolean isDynamic, boolean isLive, Object tag, MediaItem mediaItem, TimedRange liveConfiguration) {
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
        this.periodDurationUs = periodDurationUs;
        this.windowPositionInPeriodUs = windowPositionInPeriodUs;
        this.windowDurationUs = windowDurationUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.isLive = isLive;
        this.tag = tag;
        // A null mediaItem fails here with a NullPointerException; with useLiveConfiguration set,
        // it already fails when the chained constructor reads its live configuration.
        this.mediaItem = Objects.requireNonNull(mediaItem);
        this.liveConfiguration = liveConfiguration;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public TrackQueue getWindow(int windowIndex, TrackQueue trackQueue, long positionProjectionUs) {
        Validators.checkElementIndex(windowIndex, 1);
        long defaultPositionUs = this.windowDurationUs;
        // Only a dynamic, non-live window with a nonzero projection is shifted. With
        // windowDurationUs 10000000 and periodDurationUs 15000000, a projection of 2000000 gives
        // 12000000, but 6000000 gives 16000000, which exceeds the period and becomes unset.
        if (this.isDynamic && !this.isLive && positionProjectionUs != 0) {
            long durationLimitUs = this.periodDurationUs;
            // An unset period duration leaves no limit to check against, so the result is unset as
            // well.
            if (durationLimitUs == -9223372036854775807L) {
                defaultPositionUs = -9223372036854775807L;
            } else {
                defaultPositionUs += positionProjectionUs;
                if (defaultPositionUs > durationLimitUs) {
                    defaultPositionUs = -9223372036854775807L;
                }
            }
        }
        trackQueue.set(TrackQueue.WINDOW_UID, this.mediaItem, this.tag, this.presentationStartTimeMs, this.windowStartTimeMs, -9223372036854775807L, this.isSeekable, this.isDynamic, this.liveConfiguration, defaultPositionUs, this.periodDurationUs, 0, 0, this.windowPositionInPeriodUs);
        return trackQueue;
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        Validators.checkElementIndex(periodIndex, 1);
        // The uid is filled only when ids are requested; otherwise it is null.
        Object uid = setIds ? PERIOD_UID : null;
        period.set(null, uid, 0, this.elapsedRealtimeEpochOffsetMs, -this.windowPositionInPeriodUs, AdPlaybackState.NONE, false);
        return period;
    }

    @Override
    public int getIndexOfPeriod(Object obj) {
        // Any object other than PERIOD_UID, including null, gives -1.
        return PERIOD_UID.equals(obj) ? 0 : -1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        Validators.checkElementIndex(periodIndex, 1);
        return PERIOD_UID;
    }
}
