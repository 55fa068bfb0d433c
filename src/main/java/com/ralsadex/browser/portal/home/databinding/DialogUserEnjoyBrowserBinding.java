/*
 * Wraps the inflated dialog_user_enjoy_browser layout in a holder with typed references to its
 * cancel and ok buttons, the ratings image and the hint text, so callers don't look views up by
 * id. Both inflate overloads end in bind. bind finds each child once, in a fixed order, and builds
 * the holder only when all four are present. The root is cast to FrameLayout, so the layout's top
 * element has to be one.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;

import unnamed.Errors;
import androidx.viewbinding.ViewBindings;

public final class DialogUserEnjoyBrowserBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot; the public fields are descendants of it found
     * in bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TCLButton portalHomeBtnCancel;

    @NonNull
    public final TCLButton portalHomeBtnOk;

    @NonNull
    public final ImageView portalHomeIvRatings;

    @NonNull
    public final TextView portalHomeTvEnjoyHint;

    private DialogUserEnjoyBrowserBinding(@NonNull FrameLayout rootView, @NonNull TCLButton portalHomeBtnCancel,
            @NonNull TCLButton portalHomeBtnOk, @NonNull ImageView portalHomeIvRatings,
            @NonNull TextView portalHomeTvEnjoyHint) {
        this.rootView = rootView;
        this.portalHomeBtnCancel = portalHomeBtnCancel;
        this.portalHomeBtnOk = portalHomeBtnOk;
        this.portalHomeIvRatings = portalHomeIvRatings;
        this.portalHomeTvEnjoyHint = portalHomeTvEnjoyHint;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Creates a detached view tree with no parent layout params; the caller must add getRoot
     * wherever it is shown.
     */
    @NonNull
    public static DialogUserEnjoyBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserEnjoyBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than parent; parent
        // only supplies layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.dialog_user_enjoy_browser, parent, false);
        // parent may be null only when attachToParent is false; with true it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a view inflated from this layout; a child found by id but of another widget class
     * makes its cast throw ClassCastException.
     */
    @NonNull
    public static DialogUserEnjoyBrowserBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.portal_home_btn_cancel;
            TCLButton portalHomeBtnCancel = (TCLButton) ViewBindings.findChildViewById(rootView, id);
            if (portalHomeBtnCancel == null) {
                break missingId;
            }

            id = R.id.portal_home_btn_ok;
            TCLButton portalHomeBtnOk = (TCLButton) ViewBindings.findChildViewById(rootView, id);
            if (portalHomeBtnOk == null) {
                break missingId;
            }

            id = R.id.portal_home_iv_ratings;
            ImageView portalHomeIvRatings = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (portalHomeIvRatings == null) {
                break missingId;
            }

            id = R.id.portal_home_tv_enjoy_hint;
            TextView portalHomeTvEnjoyHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (portalHomeTvEnjoyHint == null) {
                break missingId;
            }

            return new DialogUserEnjoyBrowserBinding((FrameLayout) rootView, portalHomeBtnCancel,
                    portalHomeBtnOk, portalHomeIvRatings, portalHomeTvEnjoyHint);
        }
        // Reached only through a break, so id still holds the lookup that came back null: if both
        // buttons exist but the ratings image does not, the message names portal_home_iv_ratings.
        String missingId = rootView.getResources().getResourceName(id);
        Errors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
