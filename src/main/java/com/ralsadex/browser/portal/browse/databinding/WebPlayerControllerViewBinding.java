/*
 * Wraps the views of the web_player_controller_view layout so callers get typed references to the
 * player's control widgets: play and pause, rewind and fast-forward, position and duration text,
 * the time bar, the caption and bookmark icons and the play-status container. Either inflate
 * overload creates the layout and hands its root to bind, which looks up each child by id and
 * builds the instance only when all ten are found. A missing child makes bind throw, naming the
 * first absent id. The root must itself be a FrameLayout for the cast in bind to succeed.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.ralsadex.browser.portal.browse.R;
import com.ralsadex.uicompat.TCLTextView;

public final class WebPlayerControllerViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; held privately so callers reach the
   * hierarchy only through that method.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView exoBookMark;

  @NonNull
  public final ImageView exoCc;

  @NonNull
  public final TCLTextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TCLTextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final RelativeLayout rlPlayStatus;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private WebPlayerControllerViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView exoBookMark, @NonNull ImageView exoCc, @NonNull TCLTextView exoDuration,
      @NonNull ImageView exoFfwd, @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull TCLTextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView exoRew, @NonNull RelativeLayout rlPlayStatus) {
    this.rootView = rootView;
    this.exoBookMark = exoBookMark;
    this.exoCc = exoCc;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.rlPlayStatus = rlPlayStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPlayerControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPlayerControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false so the call returns the layout root rather than the
    // parent, and attaching is then done by hand; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.web_player_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPlayerControllerViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, so the search
    // stops at the first missing one in this order.
    missingId: {
      id = R.id.exo_book_mark;
      ImageView exoBookMark = rootView.findViewById(id);
      if (exoBookMark == null) {
        break missingId;
      }

      id = R.id.exo_cc;
      ImageView exoCc = rootView.findViewById(id);
      if (exoCc == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TCLTextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = rootView.findViewById(id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TCLTextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = rootView.findViewById(id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.rl_play_status;
      RelativeLayout rlPlayStatus = rootView.findViewById(id);
      if (rlPlayStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      return new WebPlayerControllerViewBinding((FrameLayout) rootView, exoBookMark, exoCc,
          exoDuration, exoFfwd, exoPause, exoPlay, exoPosition, exoProgress, exoRew, rlPlayStatus);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
