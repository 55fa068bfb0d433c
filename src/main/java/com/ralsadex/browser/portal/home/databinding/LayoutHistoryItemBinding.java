/*
 * Wraps the history item layout, whose root is a TCLItemLarge and which has no child views to
 * bind. inflate loads the layout unattached, adds it to the parent only when asked, and then calls
 * bind. bind only checks the root and casts it.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsadex.browser.portal.home.R$layout;
import com.ralsadex.uicompat.TCLItemLarge;

public final class LayoutHistoryItemBinding {
    private final TCLItemLarge rootView;

    private LayoutHistoryItemBinding(TCLItemLarge rootView) {
        this.rootView = rootView;
    }

    public TCLItemLarge getRoot() {
        return rootView;
    }

    public static LayoutHistoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attaching happens in the addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R$layout.layout_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutHistoryItemBinding bind(View rootView) {
        // A null root throws with the message rootView; a root of any other type fails with
        // ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutHistoryItemBinding((TCLItemLarge) rootView);
    }
}
