/*
 * Binds a subscription entrance header: a LinearLayout root holding an edit button and a subscribe
 * title, both TextViews. inflate creates the tree, and bind resolves the two children, returning
 * the binding or reporting the first ID that was not found.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

/**
 * You should use this class to access widget.
 */
public final class LayoutSubscribeEntranceBinding {
    private final LinearLayout rootView;

    /**
     * Edit subscriptions
     */
    public final TextView btnEdit;

    /**
     * Subscribe title
     */
    public final TextView titleSubscribe;

    private LayoutSubscribeEntranceBinding(LinearLayout rootView, TextView btnEdit,
            TextView titleSubscribe) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.titleSubscribe = titleSubscribe;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutSubscribeEntranceBinding inflate(LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent, so the root gets no parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    public static LayoutSubscribeEntranceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The third argument is always false. Attaching is done by addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_subscribe_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSubscribeEntranceBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_edit;
            // btn_edit is cast to TextView, so a view under that ID that is not a TextView fails
            // with ClassCastException rather than the missing-ID message.
            TextView btnEdit = (TextView) ViewFinder.find(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.title_subscribe;
            TextView titleSubscribe = (TextView) ViewFinder.find(rootView, id);
            if (titleSubscribe == null) {
                break missingId;
            }

            return new LayoutSubscribeEntranceBinding((LinearLayout) rootView, btnEdit,
                    titleSubscribe);
        }
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
