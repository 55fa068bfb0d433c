/*
 * Binds the m3u category head item layout, whose root is itself a TCLTextView, so getRoot and
 * portalIptvListItemTitle name the same view. inflate builds the tree, adds it to the parent when
 * asked, and passes it to bind. bind reports a null view through BindingErrors.fail and otherwise
 * casts the root.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;

public final class M3uCategoryHeadItemBinding {
  @NonNull
  private final TCLTextView rootView;

  @NonNull
  public final TCLTextView portalIptvListItemTitle;

  private M3uCategoryHeadItemBinding(@NonNull TCLTextView rootView,
      @NonNull TCLTextView portalIptvListItemTitle) {
    this.rootView = rootView;
    this.portalIptvListItemTitle = portalIptvListItemTitle;
  }

  @NonNull
  public TCLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static M3uCategoryHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M3uCategoryHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. Adding the view happens next and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.m3u_category_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M3uCategoryHeadItemBinding bind(@NonNull View rootView) {
    // Checks for null despite the annotation and reports the parameter name.
    if (rootView == null) {
      BindingErrors.fail("rootView");
      return null;
    }

    // The same view fills both fields because the title is the layout root. The cast throws if the
    // view is not a TCLTextView.
    return new M3uCategoryHeadItemBinding((TCLTextView) rootView, (TCLTextView) rootView);
  }
}
