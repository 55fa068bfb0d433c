/*
 * Binds the web video item layout, whose root is a TCLItemLarge with no child views exposed, so
 * the holder keeps only the root. inflate creates the tree, adds it to the parent when asked, and
 * passes it to bind. bind reports a null view through BindingErrors.fail and otherwise casts it.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLItemLarge;

import unnamed.BindingErrors;

public final class WebVideoItemBinding {
  @NonNull
  private final TCLItemLarge rootView;

  private WebVideoItemBinding(@NonNull TCLItemLarge rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TCLItemLarge getRoot() {
    return rootView;
  }

  @NonNull
  public static WebVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the explicit add below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.web_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebVideoItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      BindingErrors.fail("rootView");
      return null;
    }

    // Throws ClassCastException if the view is not a TCLItemLarge.
    return new WebVideoItemBinding((TCLItemLarge) rootView);
  }
}
