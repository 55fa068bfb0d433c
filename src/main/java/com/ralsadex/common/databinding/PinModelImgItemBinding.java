/*
 * View binding for pin_model_img_item, whose root is a single ImageView; getRoot and pinModelClear
 * return that same view. inflate always inflates unattached, adds the view to the parent only on
 * request, and then bind wraps it.
 */
package com.ralsadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;

public final class PinModelImgItemBinding {
    private final ImageView rootView;
    public final ImageView pinModelClear;

    private PinModelImgItemBinding(ImageView rootView, ImageView pinModelClear) {
        this.rootView = rootView;
        this.pinModelClear = pinModelClear;
    }

    public ImageView getRoot() {
        return rootView;
    }

    public static PinModelImgItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PinModelImgItemBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.pin_model_img_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PinModelImgItemBinding bind(View rootView) {
        // A null view goes to the binding error helper instead of being wrapped; the return below
        // runs only if that helper returns.
        if (rootView == null) {
            BindingErrors.throwNullPointer("rootView");
            return null;
        }

        // The root itself is the clear view; a root that is not an ImageView fails with
        // ClassCastException.
        ImageView pinModelClear = (ImageView) rootView;

        return new PinModelImgItemBinding((ImageView) rootView, pinModelClear);
    }
}
