/*
 * View binding for pin_model_item, whose whole layout is one TCLTextView; it keeps no child
 * fields, only the root. inflate adds the view to a parent only when asked, then bind wraps it.
 */
package com.ralsadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;

public final class PinModelItemBinding {
    private final TCLTextView rootView;

    private PinModelItemBinding(TCLTextView rootView) {
        this.rootView = rootView;
    }

    public TCLTextView getRoot() {
        return rootView;
    }

    public static PinModelItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PinModelItemBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout parameters; attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.pin_model_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PinModelItemBinding bind(View rootView) {
        // A null view is passed to the error helper; null is returned only if that helper returns.
        if (rootView == null) {
            BindingErrors.throwNullPointer("rootView");
            return null;
        }

        // Any root that is not a TCLTextView fails here with ClassCastException.
        return new PinModelItemBinding((TCLTextView) rootView);
    }
}
