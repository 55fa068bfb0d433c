package com.ralsadex.ff.component.nonlinear.player;

/**
 * Lifecycle callbacks of the player
 */
public interface IPlayerLifecycle {
    /**
     * on Start
     */
    void onStart();

    /**
     * on pause
     */
    void onPause();

    /**
     * on stop
     */
    void onStop();
}
