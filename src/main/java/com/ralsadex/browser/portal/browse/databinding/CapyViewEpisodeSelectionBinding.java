/*
 * Binds the season list, episode list and title of the capy_view_episode_selection layout. As in
 * the player controller binding, inflate merges the layout into a required parent, and bind treats
 * that parent as the root. bind looks for the three views in order: episodes, then seasons, then
 * title.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class CapyViewEpisodeSelectionBinding {
  /**
   * Kept as a plain View, so whatever container is passed to inflate or bind can serve as the
   * root.
   */
  private final View rootView;

  public final RecyclerView rvEpisodes;

  public final RecyclerView rvSeasons;

  public final TextView tvSelectionTitle;

  private CapyViewEpisodeSelectionBinding(View rootView,
      RecyclerView rvEpisodes, RecyclerView rvSeasons,
      TextView tvSelectionTitle) {
    this.rootView = rootView;
    this.rvEpisodes = rvEpisodes;
    this.rvSeasons = rvSeasons;
    this.tvSelectionTitle = tvSelectionTitle;
  }

  public View getRoot() {
    return rootView;
  }

  public static CapyViewEpisodeSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent leaves nowhere to attach the layout. It is reported as an error, and null
    // comes back if the report returns.
    if (parent != null) {
      inflater.inflate(R.layout.capy_view_episode_selection, parent);
      // The parent itself becomes the root, so rootView is the caller's container rather than a
      // new view.
      return bind(parent);
    }
    BindingErrors.fail("parent");
    return null;
  }

  public static CapyViewEpisodeSelectionBinding bind(View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      id = R.id.rv_episodes;
      RecyclerView rvEpisodes = (RecyclerView) ViewFinder.find(rootView, id);
      if (rvEpisodes == null) {
        break missingId;
      }

      id = R.id.rv_seasons;
      RecyclerView rvSeasons = (RecyclerView) ViewFinder.find(rootView, id);
      if (rvSeasons == null) {
        break missingId;
      }

      id = R.id.tv_selection_title;
      TextView tvSelectionTitle = (TextView) ViewFinder.find(rootView, id);
      if (tvSelectionTitle == null) {
        break missingId;
      }

      return new CapyViewEpisodeSelectionBinding(rootView, rvEpisodes, rvSeasons,
          tvSelectionTitle);
    }
    // If rv_episodes is present but rv_seasons is missing, the lookups stop at rv_seasons and
    // tv_selection_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
