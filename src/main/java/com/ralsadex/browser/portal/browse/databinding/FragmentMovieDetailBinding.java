/*
 * Binds the movie detail screen, whose NestedScrollView root holds an included media info layout,
 * two RecyclerView lists, two title texts and a loading view. bind finds the info container and
 * passes it to LayoutMediaDetailInfoBinding.bind, so that part is resolved in the same pass and
 * exposed as a child binding. The scroll view field is the root itself rather than a looked-up
 * child. Any missing required id ends bind early and is reported by its resource name.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLLoading;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class FragmentMovieDetailBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds a binding object for the included info layout rather than a View.
   */
  @NonNull
  public final LayoutMediaDetailInfoBinding mediaDetailInfoView;

  @NonNull
  public final RecyclerView moviePlaybackSourceList;

  @NonNull
  public final RecyclerView movieRecommendationList;

  @NonNull
  public final TextView movieRecommendationTitle;

  @NonNull
  public final TCLLoading portalLoadingAnim;

  /**
   * This is the same object as the root returned by getRoot; no lookup is made for it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView sourcePartTitle;

  private FragmentMovieDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutMediaDetailInfoBinding mediaDetailInfoView,
      @NonNull RecyclerView moviePlaybackSourceList,
      @NonNull RecyclerView movieRecommendationList, @NonNull TextView movieRecommendationTitle,
      @NonNull TCLLoading portalLoadingAnim, @NonNull NestedScrollView scrollView,
      @NonNull TextView sourcePartTitle) {
    this.rootView = rootView;
    this.mediaDetailInfoView = mediaDetailInfoView;
    this.moviePlaybackSourceList = moviePlaybackSourceList;
    this.movieRecommendationList = movieRecommendationList;
    this.movieRecommendationTitle = movieRecommendationTitle;
    this.portalLoadingAnim = portalLoadingAnim;
    this.scrollView = scrollView;
    this.sourcePartTitle = sourcePartTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the screen with no parent and without attaching it, so no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and attaching happens only through the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_movie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.media_detail_info_view;
      // Found as a plain View because it is only handed to the nested bind below.
      View mediaDetailInfoView = ViewFinder.find(rootView, id);
      if (mediaDetailInfoView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; what happens when its own views are
      // missing is decided in LayoutMediaDetailInfoBinding, not in this method.
      LayoutMediaDetailInfoBinding binding_mediaDetailInfoView = LayoutMediaDetailInfoBinding.bind(mediaDetailInfoView);

      id = R.id.movie_playback_source_list;
      RecyclerView moviePlaybackSourceList = ViewFinder.find(rootView, id);
      if (moviePlaybackSourceList == null) {
        break missingId;
      }

      id = R.id.movie_recommendation_list;
      RecyclerView movieRecommendationList = ViewFinder.find(rootView, id);
      if (movieRecommendationList == null) {
        break missingId;
      }

      id = R.id.movie_recommendation_title;
      TextView movieRecommendationTitle = ViewFinder.find(rootView, id);
      if (movieRecommendationTitle == null) {
        break missingId;
      }

      id = R.id.portal_loading_anim;
      TCLLoading portalLoadingAnim = ViewFinder.find(rootView, id);
      if (portalLoadingAnim == null) {
        break missingId;
      }

      // The root itself serves as the scroll view, so id is not changed here; a root of another
      // type throws ClassCastException at this cast before source_part_title is checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.source_part_title;
      TextView sourcePartTitle = ViewFinder.find(rootView, id);
      if (sourcePartTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so the same object is passed twice, as
      // rootView and as scrollView.
      return new FragmentMovieDetailBinding((NestedScrollView) rootView, binding_mediaDetailInfoView,
          moviePlaybackSourceList, movieRecommendationList, movieRecommendationTitle,
          portalLoadingAnim, scrollView, sourcePartTitle);
    }
    // If source_part_title is absent, id still holds that id because the scroll view step left it
    // unchanged, so the message names source_part_title.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
