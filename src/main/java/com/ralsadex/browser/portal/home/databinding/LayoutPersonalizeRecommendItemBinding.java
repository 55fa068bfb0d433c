/*
 * Holds direct references to the poster image and title text of a recommendation item whose root
 * view is an AllCellsGlowLayout. Both inflate overloads end in bind, which resolves each child ID
 * in turn and either builds the binding or reports the first ID that came back null.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

/**
 * You should use this class to access widget.
 */
public final class LayoutPersonalizeRecommendItemBinding {
    private final AllCellsGlowLayout rootView;

    /**
     * Item poster
     */
    public final ImageView cardPoster;

    /**
     * Item poster title
     */
    public final TextView cardTitle;

    private LayoutPersonalizeRecommendItemBinding(AllCellsGlowLayout rootView, ImageView cardPoster, TextView cardTitle) {
        this.rootView = rootView;
        this.cardPoster = cardPoster;
        this.cardTitle = cardTitle;
    }

    public AllCellsGlowLayout getRoot() {
        return rootView;
    }

    public static LayoutPersonalizeRecommendItemBinding inflate(LayoutInflater inflater) {
        // A null parent gives the root no parent-derived layout parameters and leaves it detached.
        return inflate(inflater, null, false);
    }

    public static LayoutPersonalizeRecommendItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets it supply layout parameters while still returning
        // the inflated root itself. Attaching, when asked for, is a separate addView, so parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.layout_personalize_recommend_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutPersonalizeRecommendItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so that a break leaves it naming the view that was
            // missing. For example, poster found but title null reports id/card_title.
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

            return new LayoutPersonalizeRecommendItemBinding((AllCellsGlowLayout) rootView, cardPoster, cardTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
