/*
 * Binds the pin_model_item layout, whose root is a single TCLTextView with no child views to look
 * up. inflate follows the same flow as the other bindings: it inflates without attaching,
 * optionally adds the view to the parent, then calls bind on the root.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.browser.portal.home.R$layout;
import com.ralsadex.uicompat.TCLTextView;

public final class PinModelItemBinding implements ViewBinding {
  @NonNull
  private final TCLTextView rootView;

  private PinModelItemBinding(@NonNull TCLTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TCLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PinModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.pin_model_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinModelItemBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unnoticed, so this check keeps rootView non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the layout's root is not a TCLTextView.
    return new PinModelItemBinding((TCLTextView) rootView);
  }
}
