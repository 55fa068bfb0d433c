package unnamed;

public interface PlayerSource {
    MediaItem getTimeline();

    default MediaTimeline getMetadata() {
        return null;
    }

    default boolean isEnabled() {
        return true;
    }

    MediaPeriod createPeriod(DownloadRequest mediaPeriodId, DefaultAllocator allocator, long startPositionUs);

    void releasePeriod(MediaPeriod mediaPeriod);

    void release();
}
