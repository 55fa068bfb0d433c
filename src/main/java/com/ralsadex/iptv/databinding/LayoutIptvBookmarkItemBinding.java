/*
 * Gives typed access to one bookmark row: a RelativeLayout root with an icon, a title, an inner
 * info layout and an operate image. inflate makes the tree and hands it to bind, attaching it
 * first only on request. bind checks the four ids in a fixed order through ViewFinder. The first
 * that comes back null stops it. Its resource name is reported to BindingErrors and bind returns
 * null, so callers never receive a binding with a null field.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutIptvBookmarkItemBinding {
  private final RelativeLayout rootView;

  public final ImageView bookmarkIcon;

  public final TextView bookmarkTitle;

  public final RelativeLayout itemInfoLayout;

  public final ImageView itemOperate;

  private LayoutIptvBookmarkItemBinding(RelativeLayout rootView,
      ImageView bookmarkIcon, TextView bookmarkTitle,
      RelativeLayout itemInfoLayout, ImageView itemOperate) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkTitle = bookmarkTitle;
    this.itemInfoLayout = itemInfoLayout;
    this.itemOperate = itemOperate;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutIptvBookmarkItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutIptvBookmarkItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is forced false here and handled below, so the parent's layout params are used
    // regardless while a null parent is tolerated only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_iptv_bookmark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutIptvBookmarkItemBinding bind(View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bookmark_icon;
      ImageView bookmarkIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.bookmark_title;
      TextView bookmarkTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (bookmarkTitle == null) {
        break missingId;
      }

      id = R.id.item_info_layout;
      // The inner info layout is a RelativeLayout nested inside the root; it is matched by its own
      // id, separate from the root.
      RelativeLayout itemInfoLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (itemInfoLayout == null) {
        break missingId;
      }

      id = R.id.item_operate;
      ImageView itemOperate = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (itemOperate == null) {
        break missingId;
      }

      // Reached after all four lookups succeed; a root that is not a RelativeLayout fails the
      // cast.
      return new LayoutIptvBookmarkItemBinding((RelativeLayout) rootView, bookmarkIcon,
          bookmarkTitle, itemInfoLayout, itemOperate);
    }
    // If icon, title and info layout exist but item_operate does not, id is item_operate here and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
