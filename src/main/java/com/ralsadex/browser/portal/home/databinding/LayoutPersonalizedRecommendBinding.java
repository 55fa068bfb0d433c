/*
 * Binds the personalized-recommendation section: a RelativeLayout root holding a switch button
 * image, a title text and a PersonalizedRecyclerView list. The inflate overloads create the view
 * tree and hand it to bind. bind checks the three children in a fixed order and stops at the first
 * one not found, so only that ID is reported even if later ones are also absent.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.component.PersonalizedRecyclerView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

/**
 * You should use this class to access widget.
 */
public final class LayoutPersonalizedRecommendBinding {
    private final RelativeLayout rootView;

    /**
     * Button for media recommendation switch
     */
    public final ImageView btnRecommendSwitch;

    /**
     * Media recommendation title
     */
    public final TextView mediaRecommendTitle;

    /**
     * Item list
     */
    public final PersonalizedRecyclerView personalizedRecommendList;

    private LayoutPersonalizedRecommendBinding(RelativeLayout rootView, ImageView btnRecommendSwitch,
            TextView mediaRecommendTitle, PersonalizedRecyclerView personalizedRecommendList) {
        this.rootView = rootView;
        this.btnRecommendSwitch = btnRecommendSwitch;
        this.mediaRecommendTitle = mediaRecommendTitle;
        this.personalizedRecommendList = personalizedRecommendList;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutPersonalizedRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutPersonalizedRecommendBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout parameters. Attaching is done by addView below,
        // so the returned root stays the inflated RelativeLayout rather than the parent.
        View root = inflater.inflate(R.layout.layout_personalized_recommend, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException, so
        // callers that attach must supply one.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutPersonalizedRecommendBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_recommend_switch;
            ImageView btnRecommendSwitch = (ImageView) ViewFinder.find(rootView, id);
            if (btnRecommendSwitch == null) {
                break missingId;
            }

            id = R.id.media_recommend_title;
            TextView mediaRecommendTitle = (TextView) ViewFinder.find(rootView, id);
            if (mediaRecommendTitle == null) {
                break missingId;
            }

            id = R.id.personalized_recommend_list;
            // The cast means the view under this ID must be a PersonalizedRecyclerView or a
            // subclass; a view of any other type throws ClassCastException.
            PersonalizedRecyclerView personalizedRecommendList = (PersonalizedRecyclerView) ViewFinder.find(rootView, id);
            if (personalizedRecommendList == null) {
                break missingId;
            }

            return new LayoutPersonalizedRecommendBinding((RelativeLayout) rootView, btnRecommendSwitch, mediaRecommendTitle, personalizedRecommendList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.fail("Missing required view with ID: ".concat(missingId));
        // Reached only when BindingErrors.fail returns normally, in which case callers get null
        // instead of a binding.
        return null;
    }
}
