/*
 * Gives typed access to the two children of the layout_complaint_item layout, a RelativeLayout
 * root with a status image and a title text. inflate creates the view tree without attaching it
 * through the inflater and optionally adds it to the parent. It then always passes the root to
 * bind for lookup.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutComplaintItemBinding {
  private final RelativeLayout rootView;

  public final ImageView itemStatus;

  public final TextView itemTitle;

  private LayoutComplaintItemBinding(RelativeLayout rootView,
      ImageView itemStatus, TextView itemTitle) {
    this.rootView = rootView;
    this.itemStatus = itemStatus;
    this.itemTitle = itemTitle;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  public static LayoutComplaintItemBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  public static LayoutComplaintItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_complaint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutComplaintItemBinding bind(View rootView) {
    // Lookup order is item_status, then item_title. When both are missing, the error names
    // item_status.
    int id;
    missingId: {
      id = R.id.item_status;
      ImageView itemStatus = (ImageView) ViewFinder.find(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = (TextView) ViewFinder.find(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new LayoutComplaintItemBinding((RelativeLayout) rootView, itemStatus, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
