/*
 * Adds a player layout's views directly into a caller-supplied parent and binds its ad overlay
 * frame and its AspectRatioFrameLayout content frame. Unlike the other bindings, the root is the
 * parent itself, so getRoot returns whatever parent was passed in.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

/**
 * You should use this class to access widget.
 */
public final class LayoutStyledExoPlayerViewBinding {
    private final View rootView;

    /**
     * Overlay for showing ads.
     */
    public final FrameLayout exoAdOverlay;

    /**
     * Frame that holds the video content.
     */
    public final AspectRatioFrameLayout exoContentFrame;

    private LayoutStyledExoPlayerViewBinding(View rootView, FrameLayout exoAdOverlay,
            AspectRatioFrameLayout exoContentFrame) {
        this.rootView = rootView;
        this.exoAdOverlay = exoAdOverlay;
        this.exoContentFrame = exoContentFrame;
    }

    public View getRoot() {
        return rootView;
    }

    public static LayoutStyledExoPlayerViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // A parent is mandatory because the layout is inflated into it. On null, the call goes to
        // BindingErrors.fail and returns null if that call returns.
        if (parent == null) {
            BindingErrors.fail("parent");
            return null;
        }
        // The two-argument inflate attaches the inflated views to parent, which is why bind then
        // searches parent rather than a separate root.
        inflater.inflate(R.layout.layout_styled_exo_player_view, parent);
        return bind(parent);
    }

    public static LayoutStyledExoPlayerViewBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.exo_ad_overlay;
            FrameLayout exoAdOverlay = (FrameLayout) ViewFinder.find(rootView, id);
            if (exoAdOverlay == null) {
                break missingId;
            }

            id = R.id.exo_content_frame;
            AspectRatioFrameLayout exoContentFrame = (AspectRatioFrameLayout) ViewFinder.find(rootView, id);
            if (exoContentFrame == null) {
                break missingId;
            }

            // rootView is kept as a plain View, so no cast constrains the parent's type.
            return new LayoutStyledExoPlayerViewBinding(rootView, exoAdOverlay, exoContentFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
