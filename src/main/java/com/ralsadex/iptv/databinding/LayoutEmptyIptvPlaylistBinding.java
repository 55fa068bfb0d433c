/*
 * Binds the empty-playlist placeholder: a RelativeLayout root with an add-playlist control and a
 * tip text. inflate creates and optionally attaches the root, then bind finds the two children by
 * id through ViewFinder. If either is missing, its resource name goes to BindingErrors and null is
 * returned.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutEmptyIptvPlaylistBinding {
  private final RelativeLayout rootView;

  public final TextView btnAddPlaylist;

  public final TextView tvEmptyPlaylistTip;

  private LayoutEmptyIptvPlaylistBinding(RelativeLayout rootView,
      TextView btnAddPlaylist, TextView tvEmptyPlaylistTip) {
    this.rootView = rootView;
    this.btnAddPlaylist = btnAddPlaylist;
    this.tvEmptyPlaylistTip = tvEmptyPlaylistTip;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutEmptyIptvPlaylistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEmptyIptvPlaylistBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false so its layout params apply, and it receives the root only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_iptv_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEmptyIptvPlaylistBinding bind(View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add_playlist;
      // The add-playlist control is bound as a TextView, so only TextView behaviour is reachable
      // through this field.
      TextView btnAddPlaylist = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnAddPlaylist == null) {
        break missingId;
      }

      id = R.id.tv_empty_playlist_tip;
      TextView tvEmptyPlaylistTip = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEmptyPlaylistTip == null) {
        break missingId;
      }

      return new LayoutEmptyIptvPlaylistBinding((RelativeLayout) rootView, btnAddPlaylist,
          tvEmptyPlaylistTip);
    }
    // id keeps the last id tried, so if btn_add_playlist is found but tv_empty_playlist_tip is
    // not, the latter is named.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
