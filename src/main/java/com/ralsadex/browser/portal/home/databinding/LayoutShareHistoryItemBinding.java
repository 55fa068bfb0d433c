/*
 * Binds one share-history row: a LinearLayout root with a delete button image and a share-code
 * text. Both inflate overloads route the new tree to bind, which fails with the missing ID's
 * resource name when either child cannot be found.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

/**
 * You should use this class to access widget.
 */
public final class LayoutShareHistoryItemBinding {
    private final LinearLayout rootView;

    /**
     * Delete the share history button
     */
    public final ImageView btnDelete;

    /**
     * Share Code
     */
    public final TextView shareCode;

    private LayoutShareHistoryItemBinding(LinearLayout rootView, ImageView btnDelete,
            TextView shareCode) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.shareCode = shareCode;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutShareHistoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutShareHistoryItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent is passed but not attached to, so the result is the row itself; with
        // attachToParent true, the row is added afterwards.
        View root = inflater.inflate(R.layout.layout_share_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutShareHistoryItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The delete button is checked before the share code, so only the first absent ID
            // reaches the error message.
            id = R.id.btn_delete;
            ImageView btnDelete = (ImageView) ViewFinder.find(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.share_code;
            TextView shareCode = (TextView) ViewFinder.find(rootView, id);
            if (shareCode == null) {
                break missingId;
            }

            return new LayoutShareHistoryItemBinding((LinearLayout) rootView, btnDelete, shareCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.fail("Missing required view with ID: ".concat(missingId));
        // Returned only if BindingErrors.fail does not throw; callers must then handle a null
        // binding.
        return null;
    }
}
