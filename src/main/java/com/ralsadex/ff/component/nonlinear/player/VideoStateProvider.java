package com.ralsadex.ff.component.nonlinear.player;

/**
 * The interface represents the data provider 4 video progress
 */
public interface VideoStateProvider {
    /**
     * indicates the player is playing the real video content or not
     * @return true: it is, false: NO
     */
    boolean isPlayingContent();

    /**
     * get the progress
     * @return the current video progress
     */
    VideoProgress getVideoProgress();

    /**
     * indicates that paster can be run in another thread other than main thread or not
     * @return true: support, false: NO
     */
    default boolean canRunningInThread() {
        // Defaults to true, so detection moves to a background thread unless overridden; read only
        // while that thread does not yet exist.
        return true;
    }

}
