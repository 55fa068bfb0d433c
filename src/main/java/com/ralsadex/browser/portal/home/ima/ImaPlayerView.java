/*
 * Both constructors only pass through to StyledPlayerView, and the view adds no behaviour of its
 * own. The two-argument form is the one layout inflation calls with the XML attributes.
 */
package com.ralsadex.browser.portal.home.ima;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * The home page's waterfall ad player (layout_exo_player_view): ExoPlayer's player view, which
 * also gives the IMA ad its overlay (getAdViewGroup) as the ads loader's AdViewProvider.
 */
public class ImaPlayerView extends StyledPlayerView {
    public ImaPlayerView(Context context) {
        super(context);
    }

    public ImaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
