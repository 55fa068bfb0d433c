/*
 * Inflates or wraps the layout_exo_player_view layout, whose root is itself an ImaPlayerView, and
 * exposes that root both through getRoot and as playerView.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.ima.ImaPlayerView;

import unnamed.BindingErrors;

public final class LayoutExoPlayerViewBinding {

  @NonNull
  private final ImaPlayerView rootView;

  /**
   * This is the same object as rootView, because bind fills both from the one cast root.
   */
  @NonNull
  public final ImaPlayerView playerView;

  private LayoutExoPlayerViewBinding(@NonNull ImaPlayerView rootView,
      @NonNull ImaPlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @NonNull
  public ImaPlayerView getRoot() {
    return rootView;
  }

  public static LayoutExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exo_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutExoPlayerViewBinding bind(@NonNull View rootView) {
    // A null root is reported as rootView through the error helper; null comes back only if that
    // helper returns.
    if (rootView == null) {
      BindingErrors.throwNullPointer("rootView");
      return null;
    }

    // The root view is the player itself, so no child lookup is needed. A root of another class
    // throws ClassCastException here.
    ImaPlayerView playerView = (ImaPlayerView) rootView;

    return new LayoutExoPlayerViewBinding((ImaPlayerView) rootView, playerView);
  }
}
