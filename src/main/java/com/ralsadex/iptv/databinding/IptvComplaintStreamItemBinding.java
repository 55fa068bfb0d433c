/*
 * Wraps one inflated complaint stream row: its RelativeLayout root plus a status image and a title
 * text found inside it. Both inflate overloads end in bind, which looks up each required child by
 * id, in order. The holder is built only when every lookup succeeds; otherwise the resource name
 * of the first absent id is passed to BindingErrors and bind returns null.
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

public final class IptvComplaintStreamItemBinding {
  private final RelativeLayout rootView;

  public final ImageView itemStatus;

  public final TextView itemTitle;

  private IptvComplaintStreamItemBinding(RelativeLayout rootView,
      ImageView itemStatus, TextView itemTitle) {
    this.rootView = rootView;
    this.itemStatus = itemStatus;
    this.itemTitle = itemTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static IptvComplaintStreamItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IptvComplaintStreamItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the root; the add happens only in the next step, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.iptv_complaint_stream_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IptvComplaintStreamItemBinding bind(View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.item_status;
      ImageView itemStatus = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new IptvComplaintStreamItemBinding((RelativeLayout) rootView, itemStatus, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
