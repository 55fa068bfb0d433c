/*
 * Binds the controls in layout_podcast_control_view, including position and duration texts, a
 * DefaultTimeBar, and rewind, fast-forward, play/pause and play-list images. The layout is
 * inflated straight into a required parent, and that parent becomes the binding's root, so getRoot
 * returns the caller's ViewGroup. bind searches the given view for ten IDs in a fixed order and
 * constructs the binding only once all are found.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutPodcastControlViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent was given to inflate, or the view
   * passed to bind; no cast is applied to it.
   */
  private final View rootView;

  public final ConstraintLayout clControllerRoot;

  public final View exoControlsBackground;

  public final TCLTextView exoDuration;

  public final ImageView exoFfwd;

  public final ImageView exoPlayList;

  public final ImageView exoPlayPause;

  public final TCLTextView exoPosition;

  public final DefaultTimeBar exoProgress;

  public final ImageView exoRew;

  public final LinearLayout llProgress;

  private LayoutPodcastControlViewBinding(View rootView,
      ConstraintLayout clControllerRoot, View exoControlsBackground,
      TCLTextView exoDuration, ImageView exoFfwd, ImageView exoPlayList,
      ImageView exoPlayPause, TCLTextView exoPosition,
      DefaultTimeBar exoProgress, ImageView exoRew,
      LinearLayout llProgress) {
    this.rootView = rootView;
    this.clControllerRoot = clControllerRoot;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPlayList = exoPlayList;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.llProgress = llProgress;
  }

  public View getRoot() {
    return rootView;
  }

  public static LayoutPodcastControlViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the inflated children are added directly to it. With null,
    // BindingErrors.fail is called with the parameter name, and null is returned if fail returns.
    if (parent == null) {
      BindingErrors.fail("parent");
      return null;
    }
    // The two-argument inflate attaches the inflated content to parent, so the children's IDs are
    // then found by searching parent itself.
    inflater.inflate(R.layout.layout_podcast_control_view, parent);
    return bind(parent);
  }

  public static LayoutPodcastControlViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cl_controller_root;
      ConstraintLayout clControllerRoot = (ConstraintLayout) ViewFinder.find(rootView, id);
      if (clControllerRoot == null) {
        break missingId;
      }

      id = R.id.exo_controls_background;
      // exo_controls_background is kept as a plain View, so any view type in the layout is
      // accepted without a cast.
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

      id = R.id.exo_play_list;
      ImageView exoPlayList = (ImageView) ViewFinder.find(rootView, id);
      if (exoPlayList == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageView exoPlayPause = (ImageView) ViewFinder.find(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TCLTextView exoPosition = (TCLTextView) ViewFinder.find(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // exo_progress must be a DefaultTimeBar in the layout for this cast to succeed.
      DefaultTimeBar exoProgress = (DefaultTimeBar) ViewFinder.find(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = (ImageView) ViewFinder.find(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = (LinearLayout) ViewFinder.find(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      return new LayoutPodcastControlViewBinding(rootView, clControllerRoot, exoControlsBackground,
          exoDuration, exoFfwd, exoPlayList, exoPlayPause, exoPosition, exoProgress, exoRew,
          llProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
