/*
 * Hosts the video surface and the styled controls, both found after inflation. setPlayer moves the
 * surface binding from the old player to the new one and passes the player to the controls. A
 * global-layout listener, registered only while the view is attached, turns changes in the
 * controls' visibility into single events for the listener. The visibility baseline is taken at
 * inflation, so the first layout pass reports nothing unless the visibility really changed.
 */
package com.ralsadex.browser.portal.browse.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.Player;
import com.ralsadex.browser.R;

import unnamed.WebControllerVisibilityListener;

/**
 * The web player's view (layout_web_video_playerview): the video surface the player draws into and
 * the WebStyledPlayerControlView over it. It hands the player and the lifecycle owner on to the
 * controls and tells its listener when the controls are shown or hidden.
 */
public class WebStyledPlayerView extends FrameLayout {
    private SurfaceView surfaceView;
    private WebStyledPlayerControlView controller;
    private Player player;
    private WebControllerVisibilityListener webControllerVisibilityListener;
    private boolean controllerVisible;

    /** The controls' visibility is compared after each layout pass; a change is reported once. */
    private final ViewTreeObserver.OnGlobalLayoutListener controllerVisibilityWatcher = () -> {
        // A missing controller counts as hidden.
        boolean visible = controller != null && controller.getVisibility() == View.VISIBLE;
        // When the controls go from VISIBLE to GONE, this reports false once. Later layout passes
        // while they stay GONE report nothing.
        if (visible != controllerVisible) {
            controllerVisible = visible;
            // The stored state updates even with no listener, so a listener set later hears only
            // later changes.
            if (webControllerVisibilityListener != null) {
                webControllerVisibilityListener.onPlayerControllerVisibility(visible);
            }
        }
    };

    public WebStyledPlayerView(Context context) {
        this(context, null);
    }

    public WebStyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        surfaceView = findViewById(R.id.exo_content_surface);
        controller = findViewById(R.id.exo_controller);
        // Baseline for the watcher, so an unchanged visibility is never reported.
        controllerVisible = controller != null && controller.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach and removed on detach, so the view tree observer keeps no reference to
        // this view once it is off screen.
        getViewTreeObserver().addOnGlobalLayoutListener(controllerVisibilityWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(controllerVisibilityWatcher);
        super.onDetachedFromWindow();
    }

    public WebStyledPlayerControlView getController() {
        return controller;
    }

    public Player getPlayer() {
        return player;
    }

    /** Moves the video surface and the controls from the previous player to this one (or none). */
    public void setPlayer(Player player) {
        // Setting the same player again leaves the surface binding and the controls untouched.
        if (this.player == player) {
            return;
        }
        // The old player is detached from the surface first, so it stops drawing into it.
        if (this.player != null && surfaceView != null) {
            this.player.clearVideoSurfaceView(surfaceView);
        }
        this.player = player;
        if (player != null && surfaceView != null) {
            player.setVideoSurfaceView(surfaceView);
        }
        if (controller != null) {
            // A null player reaches the controls too, which leaves them without a player.
            controller.setPlayer(player);
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The controller is null when the layout lacks exo_controller; the owner is then dropped.
        if (controller != null) {
            controller.setLifecycleOwner(lifecycleOwner);
        }
    }

    public void setWebControllerVisibilityListener(WebControllerVisibilityListener listener) {
        this.webControllerVisibilityListener = listener;
    }
}
