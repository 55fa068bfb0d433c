/*
 * Snapshot of a media playlist. The constructor copies the part and segment lists, derives the
 * total duration from the last segment or part, and resolves the requested start offset against
 * that duration. copy ignores the given stream keys and returns the same instance.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;

@SuppressWarnings({"EmptyMethod", "unchecked"})
public final class MediaPlaylistSnapshot extends MediaPlaylist {
    public final boolean startOffsetSpecified;
    public final long version;
    public final boolean hasIndependentSegments;
    public final long startTimeUs;
    public final boolean hasEndTag;
    public final int discontinuitySequence;
    public final long startOffsetUs;
    public final int playlistType;
    public final int mediaSequence;
    public final ep0 drmInitData;
    public final long targetDurationUs;
    public final ImmutableList trailingParts;
    public final boolean hasDiscontinuitySequence;
    public final ServerControl serverControl;
    public final long resolvedStartUs;
    public final ImmutableList segments;
    public final eu2 renditionReports;
    public final long durationUs;
    public final boolean hasProgramDateTime;

    public MediaPlaylistSnapshot(int playlistType, String baseUri, List tags, long startOffsetUs, boolean hasDiscontinuitySequence, long resolvedStartUs, boolean hasEndTag, int discontinuitySequence, long startTimeUs, int mediaSequence, long version, long targetDurationUs, boolean hasIndependentSegments, boolean hasProgramDateTime, boolean startOffsetSpecified, ep0 drmInitData, List parts, List segmentsList, ServerControl serverControl, Map renditionReports) {
        super(tags, baseUri, hasIndependentSegments);
        this.playlistType = playlistType;
        this.startOffsetUs = resolvedStartUs;
        this.hasDiscontinuitySequence = hasDiscontinuitySequence;
        this.hasIndependentSegments = hasEndTag;
        this.discontinuitySequence = discontinuitySequence;
        this.startTimeUs = startTimeUs;
        this.mediaSequence = mediaSequence;
        this.version = version;
        this.targetDurationUs = targetDurationUs;
        this.hasEndTag = hasProgramDateTime;
        this.hasProgramDateTime = startOffsetSpecified;
        this.drmInitData = drmInitData;
        // ImmutableList.copyOf takes copies, so later changes to the caller's lists do not reach
        // this snapshot.
        this.trailingParts = ImmutableList.copyOf(parts);
        this.segments = ImmutableList.copyOf(segmentsList);
        this.renditionReports = eu2.b(renditionReports);
        // Duration comes from the last segment when any exist, and from the last trailing part
        // only when there are none; with neither it is 0. A last segment starting at 6,000,000 µs
        // and lasting 4,000,000 µs gives 10,000,000.
        if(segmentsList.isEmpty()) {
            if(parts.isEmpty()) {
                this.durationUs = 0L;
            }
            else {
                //noinspection rawtypes,RedundantSuppression
                PartItem part = (PartItem) WebViewUtil.lastElement(((List<PartItem>) parts));
                this.durationUs = part.startUs + part.durationUs;
            }
        }
        else {
            //noinspection rawtypes
            TrackGroupInfo2 segment = (TrackGroupInfo2) WebViewUtil.lastElement(((List<TrackGroupInfo2>) segmentsList));
            this.durationUs = segment.startUs + segment.durationUs;
        }
        // From here the resolvedStartUs parameter serves as a local. It starts as the sentinel
        // -9223372036854775807, which is kept when startOffsetUs equals that sentinel.
        resolvedStartUs = -9223372036854775807L;
        if(startOffsetUs != -9223372036854775807L) {
            // A non-negative offset counts from the start and is capped at durationUs; a negative
            // one counts back from the end and is floored at 0. With durationUs 10,000,000, offset
            // 15,000,000 gives 10,000,000, offset -3,000,000 gives 7,000,000, and -12,000,000
            // gives 0.
            if(startOffsetUs >= 0L) {
                resolvedStartUs = Math.min(this.durationUs, startOffsetUs);
            }
            else {
                resolvedStartUs = Math.max(0L, this.durationUs + startOffsetUs);
            }
        }
        this.resolvedStartUs = resolvedStartUs;
        // The sentinel is negative, so an unset offset yields false here, as does any negative
        // offset.
        this.startOffsetSpecified = startOffsetUs >= 0L;
        this.serverControl = serverControl;
    }

    @Override
    public final Object copy(List streamKeys) {
        return this;
    }
}
