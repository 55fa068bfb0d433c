/*
 * Forwards play, pause, stop and release commands to the held service cast to PlaybackService.
 * Each command calls ensureConnected first, and the service must be a PlaybackService.
 */
package unnamed;

public final class PlaybackPresenter extends BaseCache {
    public final void startPlayback() {
        ensureConnected();
        ((PlaybackService) this.service).play();
    }

    public final void pausePlayback() {
        ensureConnected();
        ((PlaybackService) this.service).pause();
    }

    public final void stopPlayback() {
        ensureConnected();
        ((PlaybackService) this.service).stop();
    }

    public final void releasePlayback() {
        ensureConnected();
        ((PlaybackService) this.service).release();
    }

    public PlaybackPresenter(CacheConfig2 cacheConfig2) {
        super(cacheConfig2);
    }
}
