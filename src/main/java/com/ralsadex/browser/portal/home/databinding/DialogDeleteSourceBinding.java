/*
 * Holds typed references to the views of the delete-source dialog layout, so callers don't have to
 * look each one up by ID. inflate builds the tree from R.layout.dialog_delete_source and passes
 * its root to bind. bind looks up the six required children in a fixed order and hands them to the
 * private constructor. If any lookup yields null, bind stops at that view and reports its resource
 * name through BindingErrors.missingView. Every field is final and set once, so a binding belongs
 * to exactly one inflated tree.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class DialogDeleteSourceBinding {
    /**
     * Returned by getRoot. bind casts the root to RelativeLayout, so a layout whose top element
     * has another type fails there with ClassCastException.
     */
    private final RelativeLayout rootView;

    @NonNull
    public final TCLButton btnCancel;

    @NonNull
    public final TCLButton btnDelete;

    @NonNull
    public final ConstraintLayout sourceDeleteDialog;

    @NonNull
    public final ImageView sourceIcon;

    @NonNull
    public final TextView sourceSubtitle;

    @NonNull
    public final TextView titleText;

    private DialogDeleteSourceBinding(@NonNull RelativeLayout rootView,
                                      @NonNull TCLButton btnCancel,
                                      @NonNull TCLButton btnDelete,
                                      @NonNull ConstraintLayout sourceDeleteDialog,
                                      @NonNull ImageView sourceIcon,
                                      @NonNull TextView sourceSubtitle,
                                      @NonNull TextView titleText) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.sourceDeleteDialog = sourceDeleteDialog;
        this.sourceIcon = sourceIcon;
        this.sourceSubtitle = sourceSubtitle;
        this.titleText = titleText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteSourceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the tree is built detached and without parent layout
        // params. The caller decides where getRoot() goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so it can produce layout params. Attaching is a
        // separate step, so both cases reach bind the same way.
        View root = inflater.inflate(R.layout.dialog_delete_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDeleteSourceBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried. When a lookup returns null, the break leaves the labelled
        // block with id still naming that view. For example, if btn_cancel is found but btn_delete
        // is not, id equals R.id.btn_delete, the remaining four lookups are skipped, and the
        // message names btn_delete.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            TCLButton btnCancel = (TCLButton) ViewFinder.findView(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            TCLButton btnDelete = (TCLButton) ViewFinder.findView(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.source_delete_dialog;
            ConstraintLayout sourceDeleteDialog = (ConstraintLayout) ViewFinder.findView(rootView, id);
            if (sourceDeleteDialog == null) {
                break missingId;
            }

            id = R.id.source_icon;
            ImageView sourceIcon = (ImageView) ViewFinder.findView(rootView, id);
            if (sourceIcon == null) {
                break missingId;
            }

            id = R.id.source_subtitle;
            TextView sourceSubtitle = (TextView) ViewFinder.findView(rootView, id);
            if (sourceSubtitle == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewFinder.findView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new DialogDeleteSourceBinding((RelativeLayout) rootView, btnCancel, btnDelete,
                    sourceDeleteDialog, sourceIcon, sourceSubtitle, titleText);
        }
        // getResourceName returns the package:type/entry form, so the message names the exact
        // layout entry that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
        // If missingView returns instead of throwing, the caller gets null rather than a binding.
        return null;
    }
}
