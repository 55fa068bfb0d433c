/*
 * Binds the player complaint dialog: a title, a vertical grid of options, and cancel and OK
 * buttons inside a ConstraintLayout, all under a RelativeLayout root. inflate loads
 * R.layout.dialog_player_recommend_complaint and delegates to bind. bind resolves the five
 * children in a fixed order and builds the binding only if all of them are found. Otherwise it
 * reports the first missing ID by resource name.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class DialogPlayerRecommendComplaintBinding {
    private final RelativeLayout rootView;

    @NonNull
    public final TCLButton btnCancel;

    @NonNull
    public final TCLButton btnOk;

    /**
     * A VerticalGridView from the leanback library, so the layout's gridview_complaint element
     * must be that class or a subclass of it for the cast in bind to succeed.
     */
    @NonNull
    public final VerticalGridView gridviewComplaint;

    /**
     * Comes from the ID source_delete_dialog, the same ID the delete-source binding uses. Each
     * binding searches only its own tree, so the two do not clash.
     */
    @NonNull
    public final ConstraintLayout sourceDeleteDialog;

    @NonNull
    public final TextView titleText;

    private DialogPlayerRecommendComplaintBinding(@NonNull RelativeLayout rootView,
                                                  @NonNull TCLButton btnCancel,
                                                  @NonNull TCLButton btnOk,
                                                  @NonNull VerticalGridView gridviewComplaint,
                                                  @NonNull ConstraintLayout sourceDeleteDialog,
                                                  @NonNull TextView titleText) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.gridviewComplaint = gridviewComplaint;
        this.sourceDeleteDialog = sourceDeleteDialog;
        this.titleText = titleText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlayerRecommendComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree. The caller must place getRoot() in a parent or a dialog window.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlayerRecommendComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. The optional addView below does that, so
        // bind always receives the layout root.
        View root = inflater.inflate(R.layout.dialog_player_recommend_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPlayerRecommendComplaintBinding bind(@NonNull View rootView) {
        int id;
        // Each break carries the current id out of the block. If gridview_complaint is missing,
        // both buttons have been found, source_delete_dialog and title_text are never looked up,
        // and gridview_complaint is the ID reported.
        missingId: {
            id = R.id.btn_cancel;
            TCLButton btnCancel = (TCLButton) ViewFinder.findView(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            TCLButton btnOk = (TCLButton) ViewFinder.findView(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.gridview_complaint;
            VerticalGridView gridviewComplaint = (VerticalGridView) ViewFinder.findView(rootView, id);
            if (gridviewComplaint == null) {
                break missingId;
            }

            id = R.id.source_delete_dialog;
            ConstraintLayout sourceDeleteDialog = (ConstraintLayout) ViewFinder.findView(rootView, id);
            if (sourceDeleteDialog == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewFinder.findView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast is done here, after all lookups. A wrong root type therefore surfaces
            // only once every child has been found.
            return new DialogPlayerRecommendComplaintBinding((RelativeLayout) rootView, btnCancel,
                    btnOk, gridviewComplaint, sourceDeleteDialog, titleText);
        }
        // Converts the failing id into its package:type/entry name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
        // If missingView returns normally, the caller gets null.
        return null;
    }
}
