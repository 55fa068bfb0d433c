/*
 * A timeline with exactly one window spanning all periods of a manifest. Period uids are
 * consecutive Integers starting at firstPeriodUid, so mapping between uid and index is an offset
 * plus a range check. getPeriod places each period by its start relative to period 0, minus
 * positionInFirstPeriodUs. getWindow fills the window from the stored fields. For a live manifest
 * (dynamic, with a min update period but no duration), it also moves the default position by the
 * caller's projection and then onto a segment time.
 */
package unnamed;

import java.util.List;

/**
 * A {@link MediaTimeline} consisting of a single window over the periods of a manifest.
 */
public final class SinglePeriodTimeline extends MediaTimeline {

    /**
     * Uid of period 0; period i has uid firstPeriodUid + i.
     */
    public final int firstPeriodUid;
    public final StreamManifest manifest;
    public final MediaEntry mediaItem;
    public final long periodDurationUs;
    public final long windowDurationUs;
    public final TimedRange timelineTag;
    public final long windowEndTimeMs;
    public final long windowStartTimeMs;
    public final long defaultPositionUs;
    /**
     * Offset of the window start inside period 0. It is subtracted from each period's position in
     * the window and added to the default position when locating segments.
     */
    public final long positionInFirstPeriodUs;

    public SinglePeriodTimeline(
            long windowStartTimeMs,
            long windowDurationUs,
            long periodDurationUs,
            int firstPeriodUid,
            long positionInFirstPeriodUs,
            long windowEndTimeMs,
            long defaultPositionUs,
            StreamManifest manifest,
            MediaEntry mediaItem,
            TimedRange timelineTag) {
        // A timeline tag is expected exactly when the manifest is dynamic.
        Validators.checkState(manifest.dynamic == (timelineTag != null));
        this.windowStartTimeMs = windowStartTimeMs;
        this.windowDurationUs = windowDurationUs;
        this.periodDurationUs = periodDurationUs;
        this.firstPeriodUid = firstPeriodUid;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.windowEndTimeMs = windowEndTimeMs;
        this.defaultPositionUs = defaultPositionUs;
        this.manifest = manifest;
        this.mediaItem = mediaItem;
        this.timelineTag = timelineTag;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        if (!(uid instanceof Integer)) {
            return -1;
        }
        // For example, with firstPeriodUid 10 and three periods, uid 12 gives index 2, while uid
        // 13 gives 3, fails the range check and returns -1.
        int periodIndex = (int) uid - firstPeriodUid;
        return periodIndex >= 0 && periodIndex < getPeriodCount() ? periodIndex : -1;
    }

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {

        Validators.checkElementIndex(periodIndex, getPeriodCount());
        String id = setIds ? manifest.getPeriod(periodIndex).id : null;
        Integer uid = setIds ? Integer.valueOf(firstPeriodUid + periodIndex) : null;
        // For example, if period 1's converted start difference from period 0 is 2000000 and
        // positionInFirstPeriodUs is 500000, period 1 sits at 1500000 us in the window.
        period.set(
                /* id= */ id,
                /* uid= */ uid,
                0,
                /* durationUs= */ manifest.getPeriodDurationUs(periodIndex),
                /* positionInWindowUs= */ BuildInfo.msToUs(manifest.getPeriod(periodIndex).startMs - manifest.getPeriod(0).startMs) - positionInFirstPeriodUs,
                AdState.NONE,
                false);
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return manifest.periods.size();
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {

        Validators.checkElementIndex(periodIndex, getPeriodCount());
        // This is the inverse of getIndexOfPeriod and is boxed as an Integer, which that method
        // requires: index 2 with firstPeriodUid 10 gives 12.
        return firstPeriodUid + periodIndex;
    }

    @Override
    public final TrackQueue getWindow(
            int windowIndex, TrackQueue window, long positionUs) {

        // Only window index 0 exists; any other index fails the check.
        Validators.checkElementIndex(windowIndex, 1);
        long defaultPositionUs = this.defaultPositionUs;
        // -9223372036854775807L marks an unset time.
        adjustment:
        if (manifest.dynamic && manifest.minUpdatePeriodMs != -9223372036854775807L && manifest.durationMs == -9223372036854775807L) {
            // A positive positionUs moves the default forward. If that passes windowEndTimeMs, the
            // default becomes unset and segment lookup is skipped.
            if (positionUs > 0) {
                defaultPositionUs += positionUs;
                if (defaultPositionUs > windowEndTimeMs) {
                    // The position goes over the end of the window.
                    defaultPositionUs = -9223372036854775807L;
                    break adjustment;
                }
            }
            long windowPositionUs = positionInFirstPeriodUs + defaultPositionUs;
            long periodDurationUs = manifest.getPeriodDurationUs(0);
            int periodIndex = 0;
            // Subtracts period durations from the start to find the holding period and the offset
            // within it; the last period absorbs any remainder. For example, durations of 10 and
            // 10 with position 25 leave 15 in period 1.
            while (periodIndex < manifest.periods.size() - 1
                    && windowPositionUs >= periodDurationUs) {
                windowPositionUs -= periodDurationUs;
                periodIndex++;
                periodDurationUs = manifest.getPeriodDurationUs(periodIndex);
            }
            ManifestPeriod period = manifest.getPeriod(periodIndex);
            List adaptationSets = period.adaptationSets;
            // Only the first adaptation set of type 2, and its first representation, supply the
            // segment index.
            int videoAdaptationSetIndex = -1;
            for (int i = 0; i < adaptationSets.size(); i++) {
                if (((MediaAdaptationSet) adaptationSets.get(i)).type == 2) {
                    videoAdaptationSetIndex = i;
                    break;
                }
            }
            if (videoAdaptationSetIndex != -1) {
                SegmentTimeIndex segmentIndex =
                        ((MediaRepresentation) ((MediaAdaptationSet) period.adaptationSets
                                .get(videoAdaptationSetIndex))
                                .representations
                                .get(0))
                                .getIndex();
                // Skipped when there is no index or no segments for this duration. Otherwise the
                // default moves by the difference between the chosen segment's time and the
                // position within the period.
                if (segmentIndex != null && segmentIndex.getSegmentCount(periodDurationUs) != 0) {
                    long segmentNum = segmentIndex.getSegmentNum(windowPositionUs, periodDurationUs);
                    long nextSegmentAfterPositionUs = segmentIndex.getTimeUs(segmentNum);
                    defaultPositionUs += nextSegmentAfterPositionUs - windowPositionUs;
                }
            }
        }
        // Uses the same test as the adjustment block and becomes the window's dynamic flag.
        boolean isDynamic =
                manifest.dynamic
                        && manifest.minUpdatePeriodMs != -9223372036854775807L
                        && manifest.durationMs == -9223372036854775807L;
        // The window spans periods 0 to getPeriodCount() - 1. Here periodDurationUs is the field,
        // because the loop's local of that name is out of scope.
        window.set(
                TrackQueue.SINGLE_WINDOW_UID,
                mediaItem,
                manifest,
                windowStartTimeMs,
                windowDurationUs,
                periodDurationUs,
                true,
                isDynamic,
                timelineTag,
                defaultPositionUs,
                windowEndTimeMs,
                0,
                getPeriodCount() - 1,
                positionInFirstPeriodUs);
        return window;
    }

    @Override
    public final int getWindowCount() {
        // Always one window, matching the index check in getWindow.
        return 1;
    }

}
