/*
 * Binds tv_item_episode, whose RelativeLayout root also serves as episodeItemRoot and holds a
 * single TextView. bind casts the root and looks up tv_episode inside a labeled block; a miss
 * breaks out and reports that ID through BindingErrors.fail.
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

public final class TvItemEpisodeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout episodeItemRoot;

  @NonNull
  public final TextView tvEpisode;

  private TvItemEpisodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout episodeItemRoot, @NonNull TextView tvEpisode) {
    this.rootView = rootView;
    this.episodeItemRoot = episodeItemRoot;
    this.tvEpisode = tvEpisode;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; with attachToParent true, addView attaches the row
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemEpisodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // episodeItemRoot is the root itself, cast rather than looked up, so it cannot be missing; a
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout episodeItemRoot = (RelativeLayout) rootView;

      // tv_episode is the only lookup, so whenever the block is left by break, id is
      // R.id.tv_episode.
      id = R.id.tv_episode;
      TextView tvEpisode = (TextView) ViewFinder.findView(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as episodeItemRoot.
      return new TvItemEpisodeBinding((RelativeLayout) rootView, episodeItemRoot, tvEpisode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
