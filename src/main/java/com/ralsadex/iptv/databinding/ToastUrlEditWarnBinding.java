/*
 * Binds the URL edit warning toast layout. It keeps only the LinearLayout root, since no child
 * views are exposed. inflate creates the tree, adds it to the parent when asked, and passes it to
 * bind. bind reports a null view through BindingErrors.fail and otherwise casts it to
 * LinearLayout.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;

public final class ToastUrlEditWarnBinding {
  @NonNull
  private final LinearLayout rootView;

  private ToastUrlEditWarnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastUrlEditWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastUrlEditWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toast_url_edit_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastUrlEditWarnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      BindingErrors.fail("rootView");
      return null;
    }

    // The view must be a LinearLayout, the root of that layout; any other type throws
    // ClassCastException.
    return new ToastUrlEditWarnBinding((LinearLayout) rootView);
  }
}
