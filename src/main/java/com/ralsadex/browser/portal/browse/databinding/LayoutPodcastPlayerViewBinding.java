/*
 * Wraps the layout_podcast_player_view layout, whose root is itself a PodcastPlayerView, so the
 * binding holds that one view under two fields. Both inflate overloads end in bind, which only
 * null-checks and casts the root; no child lookup takes place.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.player.PodcastPlayerView;

import unnamed.BindingErrors;

public final class LayoutPodcastPlayerViewBinding {
  @NonNull
  private final PodcastPlayerView rootView;

  @NonNull
  public final PodcastPlayerView playerView;

  private LayoutPodcastPlayerViewBinding(@NonNull PodcastPlayerView rootView,
      @NonNull PodcastPlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @NonNull
  public PodcastPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPodcastPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPodcastPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build fitting layout params; attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_podcast_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPodcastPlayerViewBinding bind(@NonNull View rootView) {
    // With no child to look up, this null check is the only validation bind performs.
    if (rootView == null) {
      BindingErrors.fail("rootView");
      return null;
    }

    // rootView and playerView end up as the same object; the cast throws ClassCastException if the
    // layout root is not a PodcastPlayerView.
    PodcastPlayerView playerView = (PodcastPlayerView) rootView;

    return new LayoutPodcastPlayerViewBinding((PodcastPlayerView) rootView, playerView);
  }
}
