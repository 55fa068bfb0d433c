/*
 * Binds the watch playlist item layout: a RelativeLayout root with a delete button frame, delete
 * and file icons, title and subtitle text views, and an inner RelativeLayout. inflate builds the
 * tree and passes it to bind. bind looks up the six children by id in a fixed order. The first
 * missing one ends the search, and its resource name is reported through BindingErrors.fail. The
 * holder is built only when all six are found.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class WatchPlayListItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnDelete;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View iconDelete;

  @NonNull
  public final View iconFile;

  @NonNull
  public final TextView iptvSubtitle;

  @NonNull
  public final TextView iptvTitle;

  /**
   * Found by id under the root. getRoot returns rootView, not this field.
   */
  @NonNull
  public final RelativeLayout layoutPlaylistItem;

  private WatchPlayListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnDelete, @NonNull View iconDelete, @NonNull View iconFile,
      @NonNull TextView iptvSubtitle, @NonNull TextView iptvTitle,
      @NonNull RelativeLayout layoutPlaylistItem) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.iconDelete = iconDelete;
    this.iconFile = iconFile;
    this.iptvSubtitle = iptvSubtitle;
    this.iptvTitle = iptvTitle;
    this.layoutPlaylistItem = layoutPlaylistItem;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchPlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets bind receive the item view itself. Adding to the
    // parent afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.watch_play_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchPlayListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null stores its id and jumps past the constructor to the error
    // path. Only a full set of six views reaches the return.
    missingId: {
      FrameLayout btnDelete = ViewFinder.find(rootView, R.id.btn_delete);
      if (btnDelete == null) {
        id = R.id.btn_delete;
        break missingId;
      }
      View iconDelete = ViewFinder.find(rootView, R.id.icon_delete);
      if (iconDelete == null) {
        id = R.id.icon_delete;
        break missingId;
      }
      View iconFile = ViewFinder.find(rootView, R.id.icon_file);
      if (iconFile == null) {
        id = R.id.icon_file;
        break missingId;
      }
      TextView iptvSubtitle = ViewFinder.find(rootView, R.id.iptv_subtitle);
      if (iptvSubtitle == null) {
        id = R.id.iptv_subtitle;
        break missingId;
      }
      TextView iptvTitle = ViewFinder.find(rootView, R.id.iptv_title);
      if (iptvTitle == null) {
        id = R.id.iptv_title;
        break missingId;
      }
      RelativeLayout layoutPlaylistItem = ViewFinder.find(rootView, R.id.layout_playlist_item);
      if (layoutPlaylistItem == null) {
        id = R.id.layout_playlist_item;
        break missingId;
      }
      // The cast assumes the view is the layout's RelativeLayout root.
      return new WatchPlayListItemBinding((RelativeLayout) rootView, btnDelete, iconDelete,
          iconFile, iptvSubtitle, iptvTitle, layoutPlaylistItem);
    }
    // Example: if the subtitle is absent, id holds R.id.iptv_subtitle, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
