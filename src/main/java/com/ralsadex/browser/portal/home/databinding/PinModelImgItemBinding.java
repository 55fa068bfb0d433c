/*
 * Binds the pin_model_img_item layout, whose root is a single ImageView. bind performs no child
 * lookups. The same view object is exposed both through getRoot and through pinModelClear, so the
 * two references always point to one view.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.browser.portal.home.R$layout;

public final class PinModelImgItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView pinModelClear;

  private PinModelImgItemBinding(@NonNull ImageView rootView, @NonNull ImageView pinModelClear) {
    this.rootView = rootView;
    this.pinModelClear = pinModelClear;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PinModelImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinModelImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.pin_model_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinModelImgItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave the @NonNull fields null, so this check fails early
    // with the parameter's name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the clear image; this cast throws ClassCastException if the layout's root
    // is not an ImageView.
    ImageView pinModelClear = (ImageView) rootView;
    return new PinModelImgItemBinding((ImageView) rootView, pinModelClear);
  }
}
