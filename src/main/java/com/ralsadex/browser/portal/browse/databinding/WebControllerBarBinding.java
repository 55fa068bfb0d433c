/*
 * Wraps the views of the web_controller_bar layout so callers reach its playback controls through
 * typed fields instead of repeated lookups. Both inflate overloads build the layout and pass the
 * resulting root to bind. bind looks up each required child by ID and constructs the binding only
 * when every one is present. The root itself doubles as clControllerRoot, so the layout's root
 * element must be a ConstraintLayout.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class WebControllerBarBinding {
  /**
   * The same view object as clControllerRoot; it is kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExitFullscreen;

  @NonNull
  public final ConstraintLayout clControllerRoot;

  @NonNull
  public final TCLTextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageView exoPlayPause;

  @NonNull
  public final TCLTextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final Button tvPlaybackSpeed;

  private WebControllerBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExitFullscreen, @NonNull ConstraintLayout clControllerRoot,
      @NonNull TCLTextView exoDuration, @NonNull ImageView exoFfwd, @NonNull ImageView exoPlayPause,
      @NonNull TCLTextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView exoRew, @NonNull LinearLayout llProgress,
      @NonNull Button tvPlaybackSpeed) {
    this.rootView = rootView;
    this.btnExitFullscreen = btnExitFullscreen;
    this.clControllerRoot = clControllerRoot;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.llProgress = llProgress;
    this.tvPlaybackSpeed = tvPlaybackSpeed;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebControllerBarBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebControllerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here because, with true, LayoutInflater returns the parent rather than
    // the inflated root, and bind needs the root; attachment is done by hand below.
    View root = inflater.inflate(R.layout.web_controller_bar, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebControllerBarBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping construction and falling
    // through to the error path below. Lookups run in a fixed order, so only the first absent ID
    // is reported.
    missingId: {
      id = R.id.btn_exit_fullscreen;
      Button btnExitFullscreen = ViewFinder.find(rootView, id);
      if (btnExitFullscreen == null) {
        break missingId;
      }

      // This view is not looked up by ID; the root is cast directly, which throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clControllerRoot = (ConstraintLayout) rootView;

      id = R.id.exo_duration;
      TCLTextView exoDuration = ViewFinder.find(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = ViewFinder.find(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageView exoPlayPause = ViewFinder.find(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TCLTextView exoPosition = ViewFinder.find(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewFinder.find(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = ViewFinder.find(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewFinder.find(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.tv_playback_speed;
      Button tvPlaybackSpeed = ViewFinder.find(rootView, id);
      if (tvPlaybackSpeed == null) {
        break missingId;
      }

      return new WebControllerBarBinding((ConstraintLayout) rootView, btnExitFullscreen,
          clControllerRoot, exoDuration, exoFfwd, exoPlayPause, exoPosition, exoProgress, exoRew,
          llProgress, tvPlaybackSpeed);
    }
    // Turns the numeric ID into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingErrors.fail returns normally.
    return null;
  }
}
