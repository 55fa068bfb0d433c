/*
 * Holds the views of one content stream row inside a RelativeLayout root. Each inflate path
 * finishes in bind, which finds the three required children through ViewFinder one after another,
 * in a fixed order. The first id not found stops the walk. Its resource name goes to BindingErrors
 * before bind returns null, so a binding exists only when all three views are present.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLItemLarge;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class IptvContentStreamItemBinding {
  private final RelativeLayout rootView;

  public final ImageView streamItemBookmark;

  public final View streamItemBookmarkBg;

  public final TCLItemLarge streamItemLarge;

  private IptvContentStreamItemBinding(RelativeLayout rootView,
      ImageView streamItemBookmark, View streamItemBookmarkBg,
      TCLItemLarge streamItemLarge) {
    this.rootView = rootView;
    this.streamItemBookmark = streamItemBookmark;
    this.streamItemBookmarkBg = streamItemBookmarkBg;
    this.streamItemLarge = streamItemLarge;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static IptvContentStreamItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IptvContentStreamItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so parent's layout params apply; it
    // is added to parent only when attachToParent is true, and then a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.iptv_content_stream_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IptvContentStreamItemBinding bind(View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.stream_item_bookmark;
      ImageView streamItemBookmark = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (streamItemBookmark == null) {
        break missingId;
      }

      id = R.id.stream_item_bookmark_bg;
      // No cast here: the background is kept as a plain View, so any view type carrying this id is
      // accepted.
      View streamItemBookmarkBg = ViewFinder.findChildViewById(rootView, id);
      if (streamItemBookmarkBg == null) {
        break missingId;
      }

      id = R.id.stream_item_large;
      TCLItemLarge streamItemLarge = (TCLItemLarge) ViewFinder.findChildViewById(rootView, id);
      if (streamItemLarge == null) {
        break missingId;
      }

      return new IptvContentStreamItemBinding((RelativeLayout) rootView, streamItemBookmark,
          streamItemBookmarkBg, streamItemLarge);
    }
    // Reached only through a break, so id still holds the lookup that failed; for example, if both
    // bookmark views are found but stream_item_large is not, the message names stream_item_large.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
