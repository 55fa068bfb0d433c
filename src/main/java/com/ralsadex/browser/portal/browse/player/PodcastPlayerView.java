/*
 * A frame with no video surface whose working part is the controls view, found as exo_controller
 * after inflation. setPlayer, setLifecycleOwner and the visibility listener all pass straight
 * through to it.
 */
package com.ralsadex.browser.portal.browse.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.Player;
import com.ralsadex.browser.R;

import unnamed.HostFragment;
import unnamed.PlayerVisibilityListener;

/**
 * The podcast player's view (layout_podcast_player_view): it has no picture, only its controls
 * (HostFragment), and hands them the player, the screen's lifecycle and the listener told when
 * they are shown or hidden.
 */
public class PodcastPlayerView extends FrameLayout {
    private HostFragment controller;
    private Player player;

    public PodcastPlayerView(Context context) {
        this(context, null);
    }

    public PodcastPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up once after inflation. The setters below use it without a null check, so they
        // must run after onFinishInflate on a layout that contains exo_controller.
        controller = findViewById(R.id.exo_controller);
    }

    public HostFragment getController() {
        return controller;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        // Kept here so getPlayer returns what was last set.
        this.player = player;
        controller.setPlayer(player);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        controller.setLifecycleOwner(lifecycleOwner);
    }

    public void setWebControllerVisibilityListener(PlayerVisibilityListener listener) {
        controller.visibilityListener = listener;
    }
}
