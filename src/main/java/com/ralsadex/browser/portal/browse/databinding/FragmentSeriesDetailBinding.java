/*
 * Binds the fragment_series_detail layout using plain view binding. inflate builds the view tree,
 * and bind then finds the episode list, media-detail view, loading animation and season list by
 * id, wrapping the media-detail view in its own LayoutMediaDetailInfoBinding. The holder keeps the
 * RelativeLayout root for getRoot and exposes the other views as final fields. If any id is not
 * found, the lookup stops and the first missing id's resource name is reported through
 * Errors.fail.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLLoading;

import unnamed.Errors;
import unnamed.ViewFinder;

public final class FragmentSeriesDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView episodesList;

  @NonNull
  public final LayoutMediaDetailInfoBinding mediaDetailInfoView;

  @NonNull
  public final TCLLoading portalLoadingAnim;

  @NonNull
  public final RecyclerView seasonsList;

  private FragmentSeriesDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView episodesList, @NonNull LayoutMediaDetailInfoBinding mediaDetailInfoView,
      @NonNull TCLLoading portalLoadingAnim, @NonNull RecyclerView seasonsList) {
    this.rootView = rootView;
    this.episodesList = episodesList;
    this.mediaDetailInfoView = mediaDetailInfoView;
    this.portalLoadingAnim = portalLoadingAnim;
    this.seasonsList = seasonsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind always receives the
    // layout's own root rather than the parent. Passing attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_series_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSeriesDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so when a find returns null and breaks out of the
    // labelled block, id names the view that was missing. For example, if episodes_list is found
    // but media_detail_info_view is not, the error names media_detail_info_view.
    missingId: {
      id = R.id.episodes_list;
      RecyclerView episodesList = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (episodesList == null) {
        break missingId;
      }

      id = R.id.media_detail_info_view;
      View mediaDetailInfoView = ViewFinder.findChildView(rootView, id);
      if (mediaDetailInfoView == null) {
        break missingId;
      }
      // The included view's children are reached through its own binding rather than searched for
      // here.
      LayoutMediaDetailInfoBinding binding_mediaDetailInfoView = LayoutMediaDetailInfoBinding.bind(mediaDetailInfoView);

      id = R.id.portal_loading_anim;
      TCLLoading portalLoadingAnim = (TCLLoading) ViewFinder.findChildView(rootView, id);
      if (portalLoadingAnim == null) {
        break missingId;
      }

      id = R.id.seasons_list;
      RecyclerView seasonsList = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (seasonsList == null) {
        break missingId;
      }

      return new FragmentSeriesDetailBinding((RelativeLayout) rootView, episodesList,
          binding_mediaDetailInfoView, portalLoadingAnim, seasonsList);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Errors.fail returns, in which case the caller receives null instead of a
    // binding.
    return null;
  }
}
