/*
 * Inflates the channel item layout and wraps its FrameLayout root with the single image view. bind
 * returns the wrapper when that image is present, and otherwise reports its id and returns null.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class ChannelItemBinding {
  private final FrameLayout rootView;

  public final ImageView ivChannelItem;

  private ChannelItemBinding(FrameLayout rootView, ImageView ivChannelItem) {
    this.rootView = rootView;
    this.ivChannelItem = ivChannelItem;
  }

  public View getRoot() {
    return getRootView();
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public static ChannelItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChannelItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes only the layout params, and attaching is a separate step that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChannelItemBinding bind(View rootView) {
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      id = R.id.iv_channel_item;
      ImageView ivChannelItem = (ImageView) ViewFinder.findView(rootView, id);
      if (ivChannelItem == null) {
        break missingId;
      }

      return new ChannelItemBinding((FrameLayout) rootView, ivChannelItem);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
