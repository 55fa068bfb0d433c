/*
 * Inflates and binds the delete-confirmation dialog layout, holding its cancel button, delete
 * button and tip text. Both inflate forms end in bind, which looks up each required view by id. It
 * either builds the binding or reports the first view it could not find.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class DialogDeleteBinding {
    public final TCLButton btnCancel;
    public final TCLButton btnDelete;
    public final TextView deleteTip;
    private final FrameLayout rootView;

    private DialogDeleteBinding(FrameLayout rootView,
                                TCLButton btnCancel,
                                TCLButton btnDelete,
                                TextView deleteTip) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.deleteTip = deleteTip;
    }


    /**
     * Returns the same FrameLayout as getRootLayout, typed as View for callers that need only the
     * root.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public FrameLayout getRootLayout() {
        return rootView;
    }

    public static DialogDeleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the view to parent when attachToParent is true, so
     * parent must be non-null in that case. The one-argument form passes null and false.
     */
    public static DialogDeleteBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDeleteBinding bind(View rootView) {
        int id;
        // The labelled block tries the lookups in order, and each null result breaks out with id
        // still set to the missing view. For example, with btn_cancel present but btn_delete
        // absent, id holds R.id.btn_delete and the message names that resource.
        missingId: {
            id = R.id.btn_cancel;
            TCLButton btnCancel = (TCLButton) ViewFinder.find(rootView, R.id.btn_cancel);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            TCLButton btnDelete = (TCLButton) ViewFinder.find(rootView, R.id.btn_delete);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.delete_tip;
            TextView deleteTip = (TextView) ViewFinder.find(rootView, R.id.delete_tip);
            if (deleteTip == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, or this cast throws ClassCastException.
            return new DialogDeleteBinding((FrameLayout) rootView, btnCancel, btnDelete,
                    deleteTip);
        }
        String missingId = "Missing required view with ID: ";
        // getResourceName turns the numeric id into its resource name for the message.
        missingId += rootView.getResources().getResourceName(id);
        // If reportMissingView returns, bind returns null, and so does inflate, which passes
        // bind's result on.
        BindingErrors.reportMissingView(missingId);
        return null;
    }
}
