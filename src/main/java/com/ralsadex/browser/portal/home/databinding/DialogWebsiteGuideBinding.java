/*
 * Binds the dialog_website_guide layout to a holder with its explore and skip buttons and its
 * poster image. Inflation goes through bind, which looks the three children up by id in order and
 * constructs the holder only when none is missing; the root is cast to LinearLayout.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;

import unnamed.Errors;
import androidx.viewbinding.ViewBindings;

public final class DialogWebsiteGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TCLButton btnExplore;

    @NonNull
    public final TCLButton btnSkip;

    @NonNull
    public final ImageView ivPoster;

    private DialogWebsiteGuideBinding(@NonNull LinearLayout rootView,
            @NonNull TCLButton btnExplore, @NonNull TCLButton btnSkip, @NonNull ImageView ivPoster) {
        this.rootView = rootView;
        this.btnExplore = btnExplore;
        this.btnSkip = btnSkip;
        this.ivPoster = ivPoster;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root is neither attached nor given container layout params.
     */
    @NonNull
    public static DialogWebsiteGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWebsiteGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the result is this layout's root; parent, when present, just
        // provides layout params.
        View root = inflater.inflate(R.layout.dialog_website_guide, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWebsiteGuideBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_explore;
            TCLButton btnExplore = (TCLButton) ViewBindings.findChildViewById(rootView, id);
            if (btnExplore == null) {
                break missingId;
            }

            id = R.id.btn_skip;
            TCLButton btnSkip = (TCLButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.iv_poster;
            ImageView ivPoster = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }

            return new DialogWebsiteGuideBinding((LinearLayout) rootView, btnExplore, btnSkip,
                    ivPoster);
        }
        // id holds the first lookup that returned null: with btn_explore and btn_skip found but
        // iv_poster absent, the message names iv_poster.
        String missingId = rootView.getResources().getResourceName(id);
        Errors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
