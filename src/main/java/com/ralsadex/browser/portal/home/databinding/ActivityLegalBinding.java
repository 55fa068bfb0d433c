/*
 * Finds the legal screen's views by id and holds them as typed fields. Callers reach it through
 * inflate, which loads the layout and then calls bind, or through bind on a view that is already
 * inflated. bind checks the three required children in order and reports the first one that is
 * missing.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class ActivityLegalBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final com.ralsadex.uicompat.TCLItemLarge portalHomeLegalItemPrivacy;

    @androidx.annotation.NonNull
    public final com.ralsadex.uicompat.TCLItemLarge portalHomeLegalItemTerms;

    @androidx.annotation.NonNull
    public final com.ralsadex.uicompat.TCLTextView tvTitle;

    private ActivityLegalBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull com.ralsadex.uicompat.TCLItemLarge portalHomeLegalItemPrivacy,
            @androidx.annotation.NonNull com.ralsadex.uicompat.TCLItemLarge portalHomeLegalItemTerms,
            @androidx.annotation.NonNull com.ralsadex.uicompat.TCLTextView tvTitle) {
        this.rootView = rootView;
        this.portalHomeLegalItemPrivacy = portalHomeLegalItemPrivacy;
        this.portalHomeLegalItemTerms = portalHomeLegalItemTerms;
        this.tvTitle = tvTitle;
    }

    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params and is not attached.
     */
    public static ActivityLegalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLegalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, then adds the root
        // afterward. In that case parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_legal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLegalBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so breaking out of this block leaves id holding
        // the view that was not found. For example, if the privacy item exists but the terms item
        // does not, id ends as the terms item's id.
        missingId: {
            id = R.id.portal_home_legal_item_privacy;
            com.ralsadex.uicompat.TCLItemLarge portalHomeLegalItemPrivacy = (com.ralsadex.uicompat.TCLItemLarge) ViewFinder.findChildViewById(rootView, id);
            if (portalHomeLegalItemPrivacy == null) {
                break missingId;
            }

            id = R.id.portal_home_legal_item_terms;
            com.ralsadex.uicompat.TCLItemLarge portalHomeLegalItemTerms = (com.ralsadex.uicompat.TCLItemLarge) ViewFinder.findChildViewById(rootView, id);
            if (portalHomeLegalItemTerms == null) {
                break missingId;
            }

            id = R.id.tv_title;
            com.ralsadex.uicompat.TCLTextView tvTitle = (com.ralsadex.uicompat.TCLTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityLegalBinding((android.widget.LinearLayout) rootView, portalHomeLegalItemPrivacy,
                    portalHomeLegalItemTerms, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if BindingErrors.fail returns normally.
        return null;
    }
}
