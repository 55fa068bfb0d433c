/*
 * Binds a layout whose root view is itself the single bound item, a TCLNavigationItem, so bind
 * looks up no children and checks only that the root is non-null.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLNavigationItem;

import unnamed.BindingErrors;

public final class IptvContentCategoryItemBinding {
  private final TCLNavigationItem rootView;

  public final TCLNavigationItem portalIptvListItemTitle;

  private IptvContentCategoryItemBinding(TCLNavigationItem rootView,
      TCLNavigationItem portalIptvListItemTitle) {
    this.rootView = rootView;
    this.portalIptvListItemTitle = portalIptvListItemTitle;
  }

  public TCLNavigationItem getRoot() {
    return rootView;
  }

  public static IptvContentCategoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IptvContentCategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iptv_content_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IptvContentCategoryItemBinding bind(View rootView) {
    // A null root is reported to BindingErrors under the name rootView, and if that call returns,
    // the caller gets null instead of a binding.
    if (rootView == null) {
      BindingErrors.reportMissing("rootView");
      return null;
    }

    // The root view itself is the bound item.
    TCLNavigationItem portalIptvListItemTitle = (TCLNavigationItem) rootView;

    // Root and portalIptvListItemTitle are the same object; a root of any other type fails the
    // cast with ClassCastException.
    return new IptvContentCategoryItemBinding((TCLNavigationItem) rootView, portalIptvListItemTitle
        );
  }
}
