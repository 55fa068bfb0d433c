/*
 * Binds one community bookmark row: a RelativeLayout root holding an icon, a title and a delete
 * TCLButton. inflate creates the root, optionally attaches it, and calls bind. bind finds the
 * three children by id in order through ViewFinder. It returns a binding only when all exist;
 * otherwise it reports the first missing id's resource name to BindingErrors and returns null.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutIptvCommunityBookmarkItemBinding {
  private final RelativeLayout rootView;

  public final ImageView bookmarkIcon;

  public final TextView bookmarkTitle;

  public final TCLButton btnDelete;

  private LayoutIptvCommunityBookmarkItemBinding(RelativeLayout rootView,
      ImageView bookmarkIcon, TextView bookmarkTitle,
      TCLButton btnDelete) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkTitle = bookmarkTitle;
    this.btnDelete = btnDelete;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutIptvCommunityBookmarkItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutIptvCommunityBookmarkItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent with attach false so params come from parent; attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_iptv_community_bookmark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutIptvCommunityBookmarkItemBinding bind(View rootView) {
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

      id = R.id.btn_delete;
      // A view under btn_delete that is not a TCLButton throws ClassCastException here rather than
      // taking the missing-view path.
      TCLButton btnDelete = (TCLButton) ViewFinder.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      return new LayoutIptvCommunityBookmarkItemBinding((RelativeLayout) rootView, bookmarkIcon,
          bookmarkTitle, btnDelete);
    }
    // Entered only via break, so id is the failed lookup; for example, icon and title found but
    // btn_delete absent reports btn_delete.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
