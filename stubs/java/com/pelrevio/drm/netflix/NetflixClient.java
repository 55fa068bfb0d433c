package com.pelrevio.drm.netflix;

/**
 * Stands in for the DRM streaming client SDK the app ships outside its sources (not available
 * here). Only what the web player calls: the process-wide client and the listener it holds for
 * DRM playback requests, which the player clears when it closes.
 */
public final class NetflixClient {
    /** Told when the client wants a DRM stream played. */
    public interface OnPlayNetflixListener {
    }

    private static final NetflixClient INSTANCE = new NetflixClient();
    private OnPlayNetflixListener onPlayNetflixListener;

    public static NetflixClient getInstance() {
        return INSTANCE;
    }

    public void setOnPlayNetflixListener(OnPlayNetflixListener listener) {
        this.onPlayNetflixListener = listener;
    }
}
