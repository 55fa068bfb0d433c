/*
 * Binds the layout_podcast_playlist_item row: inflating runs through bind, which looks up the two
 * required TextViews under a RelativeLayout root and packs them into a holder of final fields.
 * Lookups run in a fixed order inside a labeled block, and the first that returns null jumps out
 * to report its ID.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutPodcastPlaylistItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final TextView publishDate;

  private LayoutPodcastPlaylistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView episodeTitle, @NonNull TextView publishDate) {
    this.rootView = rootView;
    this.episodeTitle = episodeTitle;
    this.publishDate = publishDate;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPodcastPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPodcastPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never lets the inflater attach; addView
    // below does that, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_podcast_playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPodcastPlaylistItemBinding bind(@NonNull View rootView) {
    // id holds the last ID tried, so after a break it names the view not found; e.g. with
    // episode_title present and publish_date absent, the report carries R.id.publish_date.
    int id;
    missingId: {
      id = R.id.episode_title;
      TextView episodeTitle = (TextView) ViewFinder.findView(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.publish_date;
      TextView publishDate = (TextView) ViewFinder.findView(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutPodcastPlaylistItemBinding((RelativeLayout) rootView, episodeTitle,
          publishDate);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
