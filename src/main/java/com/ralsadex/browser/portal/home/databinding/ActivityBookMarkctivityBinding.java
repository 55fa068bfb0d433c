/*
 * Binds the bookmark layout, whose root FrameLayout is itself the bookMark view, so no child
 * lookup is needed and bind cannot fail for a missing id.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.browser.portal.home.R;

public final class ActivityBookMarkctivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView; both fields are set from the one view passed to bind.
   */
  @NonNull
  public final FrameLayout bookMark;

  private ActivityBookMarkctivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bookMark) {
    this.rootView = rootView;
    this.bookMark = bookMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookMarkctivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookMarkctivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_markctivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookMarkctivityBinding bind(@NonNull View rootView) {
    // Reports a null root by the parameter name instead of letting it fail later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    FrameLayout bookMark = (FrameLayout) rootView;

    return new ActivityBookMarkctivityBinding((FrameLayout) rootView, bookMark);
  }
}
