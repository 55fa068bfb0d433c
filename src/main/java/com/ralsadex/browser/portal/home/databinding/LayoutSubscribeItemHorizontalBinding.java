/*
 * Binds the horizontal subscription card, whose AllCellsGlowLayout root holds an ad container, a
 * poster, a title, a thumbnail, a fallback LinearLayout and a recommendation title. The inflate
 * overloads produce the tree and hand it to bind. bind resolves all six children in a fixed order
 * and builds the binding only when each lookup succeeds. The first null lookup ends the search,
 * and its ID's resource name goes into the error passed to BindingErrors.fail.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
public final class LayoutSubscribeItemHorizontalBinding {
    /**
     * Typed as AllCellsGlowLayout, so getRoot hands callers the glow layout without a cast.
     */
    private final AllCellsGlowLayout rootView;

    /**
     * Ad container
     */
    public final FrameLayout adContainerSubscribe;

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

    private LayoutSubscribeItemHorizontalBinding(AllCellsGlowLayout rootView,
            FrameLayout adContainerSubscribe, ImageView cardPoster, TextView cardTitle,
            ImageView ivThumbnail, LinearLayout llFallbackView, TextView tvRecommendTitle) {
        this.rootView = rootView;
        this.adContainerSubscribe = adContainerSubscribe;
        this.cardPoster = cardPoster;
        this.cardTitle = cardTitle;
        this.ivThumbnail = ivThumbnail;
        this.llFallbackView = llFallbackView;
        this.tvRecommendTitle = tvRecommendTitle;
    }

    public AllCellsGlowLayout getRoot() {
        return rootView;
    }

    public static LayoutSubscribeItemHorizontalBinding inflate(LayoutInflater inflater) {
        // Creates the card with no parent; it is returned unattached and without parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    public static LayoutSubscribeItemHorizontalBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach false keeps the inflated card as the returned root instead of the parent. addView
        // then attaches it only when attachToParent is true, and a null parent at that point
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_subscribe_item_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSubscribeItemHorizontalBinding bind(View rootView) {
        int id;
        missingId:
        {
            // ad_container_subscribe is checked first, so a layout without it is rejected before
            // any card view is looked up.
            id = R.id.ad_container_subscribe;
            FrameLayout adContainerSubscribe = (FrameLayout) ViewFinder.find(rootView, id);
            if (adContainerSubscribe == null) {
                break missingId;
            }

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

            // The root cast requires the bound view to be an AllCellsGlowLayout; any other root
            // throws ClassCastException even when all six children were found.
            return new LayoutSubscribeItemHorizontalBinding((AllCellsGlowLayout) rootView,
                    adContainerSubscribe, cardPoster, cardTitle, ivThumbnail, llFallbackView,
                    tvRecommendTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.fail("Missing required view with ID: ".concat(missingId));
        // Only reachable after a failed lookup, and only when BindingErrors.fail returns normally.
        return null;
    }
}
