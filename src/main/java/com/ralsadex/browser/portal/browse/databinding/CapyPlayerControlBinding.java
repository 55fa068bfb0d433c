/*
 * Holds typed references to the fifteen player controller views of the capy_player_control layout,
 * so callers skip repeated lookups. inflate expands the layout straight into a required parent,
 * and bind then treats that parent as the root. bind searches the root for each view by ID in a
 * fixed order and stops at the first one that is absent, reporting its resource name. Only when
 * every lookup succeeds does it build the binding, whose fields never change afterwards.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class CapyPlayerControlBinding {
  /**
   * Holds the view passed to bind. After inflate this is the caller's parent container, not a view
   * created by the layout.
   */
  private final View rootView;

  public final ImageView btnEpisode;

  public final ImageView btnOrigin;

  public final ConstraintLayout clControllerRoot;

  public final View exoControlsBackground;

  public final TCLTextView exoDuration;

  public final ImageView exoFfwd;

  public final TextView exoLiveBadge;

  public final ImageView exoPlayPause;

  public final Button exoPlaybackResolution;

  public final TextView exoPlaybackSpeed;

  public final TCLTextView exoPosition;

  public final DefaultTimeBar exoProgress;

  public final ImageView exoRew;

  public final ImageView exoSubtitle;

  public final LinearLayout llProgress;

  private CapyPlayerControlBinding(View rootView, ImageView btnEpisode,
      ImageView btnOrigin, ConstraintLayout clControllerRoot,
      View exoControlsBackground, TCLTextView exoDuration,
      ImageView exoFfwd, TextView exoLiveBadge, ImageView exoPlayPause,
      Button exoPlaybackResolution, TextView exoPlaybackSpeed,
      TCLTextView exoPosition, DefaultTimeBar exoProgress,
      ImageView exoRew, ImageView exoSubtitle, LinearLayout llProgress) {
    this.rootView = rootView;
    this.btnEpisode = btnEpisode;
    this.btnOrigin = btnOrigin;
    this.clControllerRoot = clControllerRoot;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoLiveBadge = exoLiveBadge;
    this.exoPlayPause = exoPlayPause;
    this.exoPlaybackResolution = exoPlaybackResolution;
    this.exoPlaybackSpeed = exoPlaybackSpeed;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.exoSubtitle = exoSubtitle;
    this.llProgress = llProgress;
  }

  /**
   * After inflate this returns the parent, which now holds the control views next to any children
   * it already had.
   */
  public View getRoot() {
    return rootView;
  }

  public static CapyPlayerControlBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The layout is always attached, so a null parent cannot be handled. The failure is reported
    // with the argument name, and null is returned if that report returns.
    if (parent != null) {
      // The two-argument LayoutInflater.inflate attaches the new views to parent when parent is
      // non-null. That is why bind can search the parent's subtree for them.
      inflater.inflate(R.layout.capy_player_control, parent);
      return bind(parent);
    }
    BindingErrors.fail("parent");
    return null;
  }

  public static CapyPlayerControlBinding bind(View rootView) {
    // Holds the ID currently being looked up, so the code after the block knows which view was
    // absent. Each lookup sets it before its break, so it always has a value when the block is
    // left.
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      id = R.id.btn_episode;
      ImageView btnEpisode = (ImageView) ViewFinder.find(rootView, id);
      if (btnEpisode == null) {
        break missingId;
      }

      id = R.id.btn_origin;
      ImageView btnOrigin = (ImageView) ViewFinder.find(rootView, id);
      if (btnOrigin == null) {
        break missingId;
      }

      id = R.id.cl_controller_root;
      ConstraintLayout clControllerRoot = (ConstraintLayout) ViewFinder.find(rootView, id);
      if (clControllerRoot == null) {
        break missingId;
      }

      id = R.id.exo_controls_background;
      // There is no cast here, so a view of any class under exo_controls_background passes the
      // check.
      View exoControlsBackground = ViewFinder.find(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TCLTextView exoDuration = (TCLTextView) ViewFinder.find(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = (ImageView) ViewFinder.find(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_live_badge;
      TextView exoLiveBadge = (TextView) ViewFinder.find(rootView, id);
      if (exoLiveBadge == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageView exoPlayPause = (ImageView) ViewFinder.find(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_playback_resolution;
      Button exoPlaybackResolution = (Button) ViewFinder.find(rootView, id);
      if (exoPlaybackResolution == null) {
        break missingId;
      }

      id = R.id.exo_playback_speed;
      TextView exoPlaybackSpeed = (TextView) ViewFinder.find(rootView, id);
      if (exoPlaybackSpeed == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TCLTextView exoPosition = (TCLTextView) ViewFinder.find(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = (DefaultTimeBar) ViewFinder.find(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = (ImageView) ViewFinder.find(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.exo_subtitle;
      ImageView exoSubtitle = (ImageView) ViewFinder.find(rootView, id);
      if (exoSubtitle == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = (LinearLayout) ViewFinder.find(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. A view that exists with the wrong
      // class throws ClassCastException at its cast instead of taking the missing-view path.
      return new CapyPlayerControlBinding(rootView, btnEpisode, btnOrigin, clControllerRoot,
          exoControlsBackground, exoDuration, exoFfwd, exoLiveBadge, exoPlayPause,
          exoPlaybackResolution, exoPlaybackSpeed, exoPosition, exoProgress, exoRew, exoSubtitle,
          llProgress);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. If both exo_rew and
    // exo_subtitle are missing, the message names only exo_rew, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // The null below is what callers receive if BindingErrors.fail returns instead of throwing.
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
