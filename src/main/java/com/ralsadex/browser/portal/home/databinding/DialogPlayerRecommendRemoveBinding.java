/*
 * Binds the player removal confirmation dialog: a title, a subtitle, and cancel and confirm
 * buttons inside a ConstraintLayout, under a RelativeLayout root. inflate loads
 * R.layout.dialog_player_recommend_remove and calls bind. bind finds the five children in order
 * and stops at the first one that is missing. That view's resource name goes to
 * BindingErrors.missingView; otherwise all references go to the constructor.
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

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class DialogPlayerRecommendRemoveBinding {
    private final RelativeLayout rootView;

    @NonNull
    public final TCLButton btnCancel;

    /**
     * Uses the ID btn_confirm, while the delete-source dialog's action button uses btn_delete. The
     * two layouts cannot share one lookup for that button.
     */
    @NonNull
    public final TCLButton btnConfirm;

    /**
     * Shares the ID source_delete_dialog with other dialog layouts. This is not a conflict,
     * because the lookup runs only inside this binding's root.
     */
    @NonNull
    public final ConstraintLayout sourceDeleteDialog;

    @NonNull
    public final TextView sourceSubtitle;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the references without checks. bind has already rejected null for each of them before
     * calling this.
     */
    private DialogPlayerRecommendRemoveBinding(@NonNull RelativeLayout rootView,
                                               @NonNull TCLButton btnCancel,
                                               @NonNull TCLButton btnConfirm,
                                               @NonNull ConstraintLayout sourceDeleteDialog,
                                               @NonNull TextView sourceSubtitle,
                                               @NonNull TextView titleText) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.sourceDeleteDialog = sourceDeleteDialog;
        this.sourceSubtitle = sourceSubtitle;
        this.titleText = titleText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlayerRecommendRemoveBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching. The returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlayerRecommendRemoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Adding to it is decided by attachToParent on the
        // following line.
        View root = inflater.inflate(R.layout.dialog_player_recommend_remove, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPlayerRecommendRemoveBinding bind(@NonNull View rootView) {
        int id;
        // The checks stop at the first failure. For example, if source_subtitle is missing,
        // title_text is not looked up and id stays at R.id.source_subtitle for the message.
        missingId: {
            id = R.id.btn_cancel;
            TCLButton btnCancel = (TCLButton) ViewFinder.findView(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TCLButton btnConfirm = (TCLButton) ViewFinder.findView(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.source_delete_dialog;
            ConstraintLayout sourceDeleteDialog = (ConstraintLayout) ViewFinder.findView(rootView, id);
            if (sourceDeleteDialog == null) {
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

            // Casting the root fails with ClassCastException if the layout's top element is not a
            // RelativeLayout.
            return new DialogPlayerRecommendRemoveBinding((RelativeLayout) rootView, btnCancel,
                    btnConfirm, sourceDeleteDialog, sourceSubtitle, titleText);
        }
        // Resolves the failing id to its full resource name so the report identifies the entry.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
        // If missingView returns, bind gives back null.
        return null;
    }
}
