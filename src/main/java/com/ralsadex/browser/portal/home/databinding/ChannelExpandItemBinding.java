/*
 * Inflates the expandable channel row and wraps its LinearLayout root with the icon frame, the
 * channel image and the content text. bind resolves the three children by id in order, and the
 * first one that is absent is reported and null is returned. The root is exposed twice, as
 * rootView and as portalHomeSearchRecycleItem.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class ChannelExpandItemBinding {
  private final LinearLayout rootView;

  public final FrameLayout flChannelIcon;

  public final ImageView ivChannelItem;

  public final LinearLayout portalHomeSearchRecycleItem;

  public final TCLTextView tvChannelContent;

  private ChannelExpandItemBinding(LinearLayout rootView,
      FrameLayout flChannelIcon, ImageView ivChannelItem,
      LinearLayout portalHomeSearchRecycleItem, TCLTextView tvChannelContent) {
    this.rootView = rootView;
    this.flChannelIcon = flChannelIcon;
    this.ivChannelItem = ivChannelItem;
    this.portalHomeSearchRecycleItem = portalHomeSearchRecycleItem;
    this.tvChannelContent = tvChannelContent;
  }

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static ChannelExpandItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChannelExpandItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false means a given parent only provides layout params; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.channel_expand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChannelExpandItemBinding bind(View rootView) {
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      id = R.id.fl_channel_icon;
      FrameLayout flChannelIcon = (FrameLayout) ViewFinder.findView(rootView, id);
      if (flChannelIcon == null) {
        break missingId;
      }

      id = R.id.iv_channel_item;
      ImageView ivChannelItem = (ImageView) ViewFinder.findView(rootView, id);
      if (ivChannelItem == null) {
        break missingId;
      }

      // This field is the root view cast again rather than a looked-up child, so it never triggers
      // a break; its cast, and the one in the constructor call, throw if the root is not a
      // LinearLayout.
      LinearLayout portalHomeSearchRecycleItem = (LinearLayout) rootView;

      id = R.id.tv_channel_content;
      TCLTextView tvChannelContent = (TCLTextView) ViewFinder.findView(rootView, id);
      // If fl_channel_icon and iv_channel_item are found but this lookup fails, id still holds
      // tv_channel_content and the message names it.
      if (tvChannelContent == null) {
        break missingId;
      }

      return new ChannelExpandItemBinding((LinearLayout) rootView, flChannelIcon, ivChannelItem,
          portalHomeSearchRecycleItem, tvChannelContent);
    }
    // If reporting does not throw, null is returned and callers must handle it.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
