/*
 * Binds the vertical subscription card: an AllCellsGlowLayout root with a poster, a title, a
 * thumbnail, a fallback LinearLayout and a recommendation title, and no ad container. inflate
 * builds the tree, and bind resolves the five children in order. bind constructs the binding only
 * when every lookup is non-null; otherwise it reports the first missing ID through
 * BindingErrors.fail.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

/**
 * You should use this class to access widget.
 */
public final class LayoutSubscribeItemVerticalBinding {
    private final AllCellsGlowLayout rootView;

    /**
     * Item poster
     */
    public final ImageView cardPoster;

    /**
     * Item name
     */
    public final TextView cardTitle;

    /**
     * Thumbnail image
     */
    public final ImageView ivThumbnail;

    /**
     * Fallback view
     */
    public final LinearLayout llFallbackView;

    /**
     * RecommendTitle
     */
    public final TextView tvRecommendTitle;

    private LayoutSubscribeItemVerticalBinding(AllCellsGlowLayout rootView, ImageView cardPoster,
            TextView cardTitle, ImageView ivThumbnail, LinearLayout llFallbackView,
            TextView tvRecommendTitle) {
        this.rootView = rootView;
        this.cardPoster = cardPoster;
        this.cardTitle = cardTitle;
        this.ivThumbnail = ivThumbnail;
        this.llFallbackView = llFallbackView;
        this.tvRecommendTitle = tvRecommendTitle;
    }

    public AllCellsGlowLayout getRoot() {
        return rootView;
    }

    public static LayoutSubscribeItemVerticalBinding inflate(LayoutInflater inflater) {
        // Parentless inflate: the card comes back detached, and its root layout attributes get no
        // parent to resolve against.
        return inflate(inflater, null, false);
    }

    public static LayoutSubscribeItemVerticalBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters, but the inflater does not attach. The explicit
        // addView below does that, so the returned root is always the card.
        View root = inflater.inflate(R.layout.layout_subscribe_item_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSubscribeItemVerticalBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Each step stores its ID in id before the lookup, so a break leaves the failing ID
            // behind. For example, if poster, title and thumbnail are found but ll_fallback_view
            // is null, the fallback ID is reported.
            id = R.id.card_poster;
            ImageView cardPoster = (ImageView) ViewFinder.find(rootView, id);
            if (cardPoster == null) {
                break missingId;
            }

            id = R.id.card_title;
            TextView cardTitle = (TextView) ViewFinder.find(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail;
            ImageView ivThumbnail = (ImageView) ViewFinder.find(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.ll_fallback_view;
            LinearLayout llFallbackView = (LinearLayout) ViewFinder.find(rootView, id);
            if (llFallbackView == null) {
                break missingId;
            }

            id = R.id.tv_recommend_title;
            TextView tvRecommendTitle = (TextView) ViewFinder.find(rootView, id);
            if (tvRecommendTitle == null) {
                break missingId;
            }

            return new LayoutSubscribeItemVerticalBinding((AllCellsGlowLayout) rootView, cardPoster,
                    cardTitle, ivThumbnail, llFallbackView, tvRecommendTitle);
        }
        // getResourceName expands the numeric ID into a package:id/name string, so the message
        // names the view rather than printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.fail("Missing required view with ID: ".concat(missingId));
        // Null reaches the caller only if BindingErrors.fail returns instead of throwing.
        return null;
    }
}
