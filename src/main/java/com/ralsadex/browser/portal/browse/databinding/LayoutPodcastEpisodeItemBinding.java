/*
 * Binds the layout_podcast_episode_item layout: a LinearLayout row with episode title and info
 * text, a poster image, two icon views and a RelativeLayout option area. inflate creates the row
 * detached, optionally adds it to the parent, and passes it to bind. bind finds the six children
 * in a fixed order and constructs the binding only when each one exists.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutPodcastEpisodeItemBinding {
  private final LinearLayout rootView;

  public final TextView episodeInfo;

  public final TextView episodeTitle;

  /**
   * icon_detail and icon_rating are held as plain View, so the layout can use any view type for
   * them without changing this class.
   */
  public final View iconDetail;

  public final ImageView iconEpisodePoster;

  public final View iconRating;

  public final RelativeLayout rlEpisodeOption;

  private LayoutPodcastEpisodeItemBinding(LinearLayout rootView,
      TextView episodeInfo, TextView episodeTitle, View iconDetail,
      ImageView iconEpisodePoster, View iconRating,
      RelativeLayout rlEpisodeOption) {
    this.rootView = rootView;
    this.episodeInfo = episodeInfo;
    this.episodeTitle = episodeTitle;
    this.iconDetail = iconDetail;
    this.iconEpisodePoster = iconEpisodePoster;
    this.iconRating = iconRating;
    this.rlEpisodeOption = rlEpisodeOption;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static LayoutPodcastEpisodeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPodcastEpisodeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new row itself, which bind needs as its
    // root; with true it would return parent instead.
    View root = inflater.inflate(R.layout.layout_podcast_episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPodcastEpisodeItemBinding bind(View rootView) {
    // id tracks the current lookup, so the error reports the first absent ID. For example, a row
    // without icon_detail fails after episode_info and episode_title are found.
    int id;
    missingId: {
      id = R.id.episode_info;
      TextView episodeInfo = (TextView) ViewFinder.find(rootView, id);
      if (episodeInfo == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView episodeTitle = (TextView) ViewFinder.find(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.icon_detail;
      View iconDetail = ViewFinder.find(rootView, id);
      if (iconDetail == null) {
        break missingId;
      }

      id = R.id.icon_episode_poster;
      ImageView iconEpisodePoster = (ImageView) ViewFinder.find(rootView, id);
      if (iconEpisodePoster == null) {
        break missingId;
      }

      id = R.id.icon_rating;
      View iconRating = ViewFinder.find(rootView, id);
      if (iconRating == null) {
        break missingId;
      }

      id = R.id.rl_episode_option;
      RelativeLayout rlEpisodeOption = (RelativeLayout) ViewFinder.find(rootView, id);
      if (rlEpisodeOption == null) {
        break missingId;
      }

      return new LayoutPodcastEpisodeItemBinding((LinearLayout) rootView, episodeInfo, episodeTitle,
          iconDetail, iconEpisodePoster, iconRating, rlEpisodeOption);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
