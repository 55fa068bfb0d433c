/*
 * Holds typed references into the inflated dialog_user_rating_feedback layout: cancel and ok
 * buttons, a stars image and a rating hint text. Either inflate overload ends in bind, which
 * resolves each child by id in a fixed order. bind creates the holder only if all four exist, and
 * the constructor is private, so every instance has all fields set. The root is cast to
 * FrameLayout, which the layout's top element must be.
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

public final class DialogUserRatingFeedbackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TCLButton portalHomeBtnCancel;

    @NonNull
    public final TCLButton portalHomeBtnOk;

    @NonNull
    public final ImageView portalHomeIvStars;

    @NonNull
    public final TextView portalHomeTvRatingHint;

    private DialogUserRatingFeedbackBinding(@NonNull FrameLayout rootView,
            @NonNull TCLButton portalHomeBtnCancel, @NonNull TCLButton portalHomeBtnOk,
            @NonNull ImageView portalHomeIvStars, @NonNull TextView portalHomeTvRatingHint) {
        this.rootView = rootView;
        this.portalHomeBtnCancel = portalHomeBtnCancel;
        this.portalHomeBtnOk = portalHomeBtnOk;
        this.portalHomeIvStars = portalHomeIvStars;
        this.portalHomeTvRatingHint = portalHomeTvRatingHint;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container: the root gets no parent layout params and stays unattached until
     * the caller adds getRoot somewhere.
     */
    @NonNull
    public static DialogUserRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here means the returned view is the layout root, never parent; attachment is done
        // by hand on the next lines.
        View root = inflater.inflate(R.layout.dialog_user_rating_feedback, parent, false);
        // A null parent with attachToParent true fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search the descendants of rootView; the stars image and hint text are required just
     * like the buttons, and a wrong widget class surfaces as ClassCastException at the cast.
     */
    @NonNull
    public static DialogUserRatingFeedbackBinding bind(@NonNull View rootView) {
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

            id = R.id.portal_home_iv_stars;
            ImageView portalHomeIvStars = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (portalHomeIvStars == null) {
                break missingId;
            }

            id = R.id.portal_home_tv_rating_hint;
            TextView portalHomeTvRatingHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (portalHomeTvRatingHint == null) {
                break missingId;
            }

            return new DialogUserRatingFeedbackBinding((FrameLayout) rootView,
                    portalHomeBtnCancel, portalHomeBtnOk, portalHomeIvStars, portalHomeTvRatingHint
            );
        }
        // Only reached by break, with id naming the first missing view: with the cancel button
        // absent the block stops at portal_home_btn_cancel and the later views are never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        Errors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
