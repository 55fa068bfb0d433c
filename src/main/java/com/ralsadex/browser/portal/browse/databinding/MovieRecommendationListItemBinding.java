/*
 * Binds movie_recommendation_list_item, an AllCellsGlowLayout root holding a poster ImageView and
 * a title TextView. Both inflate overloads end in bind, which looks the two children up in order
 * inside a labeled block; the first null result breaks out and its ID's resource name goes to
 * BindingErrors.fail, otherwise the three views are stored in final fields.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class MovieRecommendationListItemBinding {
  @NonNull
  private final AllCellsGlowLayout rootView;

  @NonNull
  public final ImageView movieRecommendationPoster;

  @NonNull
  public final TextView movieTitle;

  private MovieRecommendationListItemBinding(@NonNull AllCellsGlowLayout rootView,
      @NonNull ImageView movieRecommendationPoster, @NonNull TextView movieTitle) {
    this.rootView = rootView;
    this.movieRecommendationPoster = movieRecommendationPoster;
    this.movieTitle = movieTitle;
  }

  @NonNull
  public AllCellsGlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieRecommendationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieRecommendationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching; addView below attaches and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.movie_recommendation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieRecommendationListItemBinding bind(@NonNull View rootView) {
    // id keeps the ID under lookup so the failure path can name it; e.g. a row with a poster but
    // no movie_title reports R.id.movie_title.
    int id;
    missingId: {
      id = R.id.movie_recommendation_poster;
      ImageView movieRecommendationPoster = (ImageView) ViewFinder.findView(rootView, id);
      if (movieRecommendationPoster == null) {
        break missingId;
      }

      id = R.id.movie_title;
      TextView movieTitle = (TextView) ViewFinder.findView(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not an AllCellsGlowLayout throws
      // ClassCastException here.
      return new MovieRecommendationListItemBinding((AllCellsGlowLayout) rootView,
          movieRecommendationPoster, movieTitle);
    }
    // Resolves the failed numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
