/*
 * Gives typed access to the views of the dialog_youtube4k_warn layout: one button, three
 * TCLTextView texts and a MarqueeTextView title. Both inflate overloads hand the inflated root to
 * bind, which resolves the five children by id in a fixed order and builds the holder only when
 * every one is found. The root must be a ConstraintLayout and each child must have the exact
 * widget class declared here, or the casts throw ClassCastException.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.browser.R;
import com.ralsadex.common.view.MarqueeTextView;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.Errors;
import androidx.viewbinding.ViewBindings;

public final class DialogYoutube4kWarnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TCLButton btnGotoyt;

    @NonNull
    public final TCLTextView yt4kContent1;

    @NonNull
    public final TCLTextView yt4kContent2;

    @NonNull
    public final TCLTextView yt4kContinue;

    @NonNull
    public final MarqueeTextView yt4kTitle;

    private DialogYoutube4kWarnBinding(@NonNull ConstraintLayout rootView,
            @NonNull TCLButton btnGotoyt, @NonNull TCLTextView yt4kContent1,
            @NonNull TCLTextView yt4kContent2, @NonNull TCLTextView yt4kContinue,
            @NonNull MarqueeTextView yt4kTitle) {
        this.rootView = rootView;
        this.btnGotoyt = btnGotoyt;
        this.yt4kContent1 = yt4kContent1;
        this.yt4kContent2 = yt4kContent2;
        this.yt4kContinue = yt4kContinue;
        this.yt4kTitle = yt4kTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent; the caller attaches getRoot to whatever shows it.
     */
    @NonNull
    public static DialogYoutube4kWarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogYoutube4kWarnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root; parent only contributes
        // layout params.
        View root = inflater.inflate(R.layout.dialog_youtube4k_warn, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run btn_gotoyt, the two content texts, the continue text and then the title; the
     * first one missing ends the block and the rest are skipped.
     */
    @NonNull
    public static DialogYoutube4kWarnBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_gotoyt;
            TCLButton btnGotoyt = (TCLButton) ViewBindings.findChildViewById(rootView, id);
            if (btnGotoyt == null) {
                break missingId;
            }

            id = R.id.yt4k_content1;
            TCLTextView yt4kContent1 = (TCLTextView) ViewBindings.findChildViewById(rootView, id);
            if (yt4kContent1 == null) {
                break missingId;
            }

            id = R.id.yt4k_content2;
            TCLTextView yt4kContent2 = (TCLTextView) ViewBindings.findChildViewById(rootView, id);
            if (yt4kContent2 == null) {
                break missingId;
            }

            id = R.id.yt4k_continue;
            TCLTextView yt4kContinue = (TCLTextView) ViewBindings.findChildViewById(rootView, id);
            if (yt4kContinue == null) {
                break missingId;
            }

            id = R.id.yt4k_title;
            MarqueeTextView yt4kTitle = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
            if (yt4kTitle == null) {
                break missingId;
            }

            return new DialogYoutube4kWarnBinding((ConstraintLayout) rootView, btnGotoyt,
                    yt4kContent1, yt4kContent2, yt4kContinue, yt4kTitle);
        }
        // Only reachable by break, with id left at the failed lookup: if the four earlier views
        // exist but yt4k_title does not, the message is Missing required view with ID: followed by
        // that full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        Errors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
