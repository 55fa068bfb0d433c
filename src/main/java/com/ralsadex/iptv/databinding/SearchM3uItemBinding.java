/*
 * Binds the search m3u item layout, whose root is a TCLItemLarge with no child views exposed, so
 * the holder carries only the root. inflate creates the tree, adds it to the given parent when
 * asked, and passes it to bind. bind reports a null view through BindingErrors.fail and otherwise
 * casts it.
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

public final class SearchM3uItemBinding {
  @NonNull
  private final TCLItemLarge rootView;

  private SearchM3uItemBinding(@NonNull TCLItemLarge rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TCLItemLarge getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchM3uItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchM3uItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The explicit add below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_m3u_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchM3uItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      BindingErrors.fail("rootView");
      return null;
    }

    // Throws ClassCastException if the view is not a TCLItemLarge.
    return new SearchM3uItemBinding((TCLItemLarge) rootView);
  }
}
