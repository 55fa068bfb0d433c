/*
 * Holds the views of one stream row in the play screen, rooted at a RelativeLayout. The inflate
 * overloads produce the root, attach it on request and pass it to bind. bind finds four children
 * through ViewFinder: bookmark, bookmark icon, logo and title. Each lookup must succeed before the
 * next runs. A missing view leaves its id in the shared local, which is turned into a resource
 * name for BindingErrors, and bind then yields null.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class IptvPlayStreamItemBinding {
  private final RelativeLayout rootView;

  public final ImageView streamItemBookmark;

  public final ImageView streamItemBookmarkIcon;

  public final ImageView streamItemLogo;

  public final TCLTextView streamItemTitle;

  private IptvPlayStreamItemBinding(RelativeLayout rootView,
      ImageView streamItemBookmark, ImageView streamItemBookmarkIcon,
      ImageView streamItemLogo, TCLTextView streamItemTitle) {
    this.rootView = rootView;
    this.streamItemBookmark = streamItemBookmark;
    this.streamItemBookmarkIcon = streamItemBookmarkIcon;
    this.streamItemLogo = streamItemLogo;
    this.streamItemTitle = streamItemTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static IptvPlayStreamItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IptvPlayStreamItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so the parent supplies layout
    // params either way but receives the child only on request, and must then be non-null.
    View root = inflater.inflate(R.layout.iptv_play_stream_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IptvPlayStreamItemBinding bind(View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.stream_item_bookmark;
      ImageView streamItemBookmark = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (streamItemBookmark == null) {
        break missingId;
      }

      // The bookmark and its icon use distinct ids, so each is looked up and checked separately;
      // one can be present without the other, and either one missing fails the whole bind.
      id = R.id.stream_item_bookmark_icon;
      ImageView streamItemBookmarkIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (streamItemBookmarkIcon == null) {
        break missingId;
      }

      id = R.id.stream_item_logo;
      ImageView streamItemLogo = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (streamItemLogo == null) {
        break missingId;
      }

      id = R.id.stream_item_title;
      TCLTextView streamItemTitle = (TCLTextView) ViewFinder.findChildViewById(rootView, id);
      if (streamItemTitle == null) {
        break missingId;
      }

      // All four views were found; a root that is not a RelativeLayout throws ClassCastException
      // here.
      return new IptvPlayStreamItemBinding((RelativeLayout) rootView, streamItemBookmark,
          streamItemBookmarkIcon, streamItemLogo, streamItemTitle);
    }
    // With the bookmark found but the icon absent, id still equals stream_item_bookmark_icon at
    // this point, so that is the name passed on.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
