/*
 * Binds a layout whose root is a TCLTextView that doubles as the category title, so no child
 * lookup is needed and bind only rejects a null root.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;

public final class IptvPlayCategoryItemBinding {
  private final TCLTextView rootView;

  public final TCLTextView categoryItemTitle;

  private IptvPlayCategoryItemBinding(TCLTextView rootView,
      TCLTextView categoryItemTitle) {
    this.rootView = rootView;
    this.categoryItemTitle = categoryItemTitle;
  }

  public TCLTextView getRoot() {
    return rootView;
  }

  public static IptvPlayCategoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IptvPlayCategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iptv_play_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IptvPlayCategoryItemBinding bind(View rootView) {
    // Null is reported to BindingErrors as rootView, and null is returned if that call comes back.
    if (rootView == null) {
      BindingErrors.reportMissing("rootView");
      return null;
    }

    // The root view itself is the bound item.
    TCLTextView categoryItemTitle = (TCLTextView) rootView;

    // The same object fills both fields; a root that is not a TCLTextView throws
    // ClassCastException at the cast.
    return new IptvPlayCategoryItemBinding((TCLTextView) rootView, categoryItemTitle);
  }
}
