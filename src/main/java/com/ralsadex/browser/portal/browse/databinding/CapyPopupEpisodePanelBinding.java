/*
 * Wraps the capy_popup_episode_panel layout, whose FrameLayout root holds one required episode
 * selection view. inflate creates the layout without attaching it, adds it to the parent only on
 * request, and passes the new root to bind. bind looks up the single child and casts the root.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.player.EpisodeSelectionViewTv;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class CapyPopupEpisodePanelBinding {
  private final FrameLayout rootView;

  public final EpisodeSelectionViewTv episodeSelectionView;

  private CapyPopupEpisodePanelBinding(FrameLayout rootView,
      EpisodeSelectionViewTv episodeSelectionView) {
    this.rootView = rootView;
    this.episodeSelectionView = episodeSelectionView;
  }

  /**
   * Both getters return the same FrameLayout; this one only widens the type to View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public FrameLayout getRootLayout() {
    return rootView;
  }

  public static CapyPopupEpisodePanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CapyPopupEpisodePanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout params and the
    // view is added separately. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.capy_popup_episode_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CapyPopupEpisodePanelBinding bind(View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      id = R.id.episode_selection_view;
      EpisodeSelectionViewTv episodeSelectionView =
          (EpisodeSelectionViewTv) ViewFinder.find(rootView, id);
      if (episodeSelectionView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new CapyPopupEpisodePanelBinding((FrameLayout) rootView, episodeSelectionView);
    }
    // There is only one lookup, so a failure here always names episode_selection_view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
