/*
 * Inflates or wraps the layout_empty_subscription_page layout; since no child views are
 * referenced, the holder keeps only its RelativeLayout root.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;

public final class LayoutEmptySubscriptionPageBinding {

  @NonNull
  private final RelativeLayout rootView;

  private LayoutEmptySubscriptionPageBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutEmptySubscriptionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEmptySubscriptionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_subscription_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEmptySubscriptionPageBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is for a null root, which is reported as
    // rootView through the error helper. Null is returned only if that helper returns.
    if (rootView == null) {
      BindingErrors.throwNullPointer("rootView");
      return null;
    }

    // The cast is the only type check: a root that is not a RelativeLayout throws
    // ClassCastException.
    return new LayoutEmptySubscriptionPageBinding((RelativeLayout) rootView);
  }
}
