/*
 * Wraps the layout_web_video_playerview layout, whose root is a WebStyledPlayerView, exposing that
 * single view as both root and playerView. Inflation runs through bind, which only null-checks and
 * casts.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.player.WebStyledPlayerView;

import unnamed.BindingErrors;

public final class LayoutWebVideoPlayerviewBinding {
  @NonNull
  private final WebStyledPlayerView rootView;

  @NonNull
  public final WebStyledPlayerView playerView;

  private LayoutWebVideoPlayerviewBinding(@NonNull WebStyledPlayerView rootView,
      @NonNull WebStyledPlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @NonNull
  public WebStyledPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebVideoPlayerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebVideoPlayerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater but is attached to only through addView,
    // so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_web_video_playerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebVideoPlayerviewBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this null check is the only validation in bind.
    if (rootView == null) {
      BindingErrors.fail("rootView");
      return null;
    }

    // Same object as the root; a root of any other type makes the cast throw ClassCastException.
    WebStyledPlayerView playerView = (WebStyledPlayerView) rootView;

    return new LayoutWebVideoPlayerviewBinding((WebStyledPlayerView) rootView, playerView);
  }
}
