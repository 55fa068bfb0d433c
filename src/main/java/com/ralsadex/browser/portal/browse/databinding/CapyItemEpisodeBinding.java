/*
 * Binds the capy_item_episode layout, whose root FrameLayout also serves as episodeItemRoot. bind
 * checks playing_icon and then tv_episode_num; the first one missing is reported by its resource
 * name and bind returns null. Otherwise the constructor stores the three views.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class CapyItemEpisodeBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final FrameLayout episodeItemRoot;

  @NonNull
  public final ImageView playingIcon;

  @NonNull
  public final TextView tvEpisodeNum;

  private CapyItemEpisodeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout episodeItemRoot, @NonNull ImageView playingIcon,
      @NonNull TextView tvEpisodeNum) {
    this.rootView = rootView;
    this.episodeItemRoot = episodeItemRoot;
    this.playingIcon = playingIcon;
    this.tvEpisodeNum = tvEpisodeNum;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CapyItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CapyItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout's own root comes back; when attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.capy_item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CapyItemEpisodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than looked up, so it can never be reported missing, but a root
      // that is not a FrameLayout fails here with ClassCastException before any id check runs.
      FrameLayout episodeItemRoot = (FrameLayout) rootView;

      id = R.id.playing_icon;
      ImageView playingIcon = ViewFinder.find(rootView, id);
      if (playingIcon == null) {
        break missingId;
      }

      id = R.id.tv_episode_num;
      TextView tvEpisodeNum = ViewFinder.find(rootView, id);
      if (tvEpisodeNum == null) {
        break missingId;
      }

      return new CapyItemEpisodeBinding((FrameLayout) rootView, episodeItemRoot, playingIcon,
          tvEpisodeNum);
    }
    // id is always assigned before any break, because the first break can only follow id =
    // R.id.playing_icon.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
