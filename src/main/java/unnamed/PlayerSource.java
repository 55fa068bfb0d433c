/*
 * Declares a media source that supplies a MediaItem, optionally a Timeline, and creates and
 * releases media periods for a period id, allocator and start position; by default it reports
 * enabled with no timeline.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

public interface PlayerSource {
    MediaItem getTimeline();

    default Timeline getMetadata() {
        return null;
    }

    default boolean isEnabled() {
        return true;
    }

    MediaPeriod createPeriod(MediaSource.MediaPeriodId mediaPeriodId, DefaultAllocator allocator, long startPositionUs);

    void releasePeriod(MediaPeriod mediaPeriod);

    void release();
}
