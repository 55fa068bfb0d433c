/*
 * Collects the eight child views of the layout_media_detail_info layout into a single binding
 * object: text fields plus poster and logo images under a ConstraintLayout root. Callers inflate
 * the layout or bind an existing tree, then fill the public fields directly. bind looks up each ID
 * in a fixed order and constructs the binding only after all eight are found. The first absent one
 * ends the search, and its name goes into the error message.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutMediaDetailInfoBinding {
  private final ConstraintLayout rootView;

  public final TextView contentDetailIntroduction;

  public final TextView contentRating;

  public final TextView dateAndGenres;

  public final TextView mediaTitle;

  public final TextView mediaTitleLogo;

  public final ImageView posterImage;

  public final ImageView tmdbCopyrightLogo;

  public final TextView voteAverage;

  /**
   * Private, so instances come only from bind, which has checked every field for null before
   * calling it.
   */
  private LayoutMediaDetailInfoBinding(ConstraintLayout rootView,
      TextView contentDetailIntroduction, TextView contentRating,
      TextView dateAndGenres, TextView mediaTitle,
      TextView mediaTitleLogo, ImageView posterImage,
      ImageView tmdbCopyrightLogo, TextView voteAverage) {
    this.rootView = rootView;
    this.contentDetailIntroduction = contentDetailIntroduction;
    this.contentRating = contentRating;
    this.dateAndGenres = dateAndGenres;
    this.mediaTitle = mediaTitle;
    this.mediaTitleLogo = mediaTitleLogo;
    this.posterImage = posterImage;
    this.tmdbCopyrightLogo = tmdbCopyrightLogo;
    this.voteAverage = voteAverage;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static LayoutMediaDetailInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMediaDetailInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; the parent only supplies layout parameters until
    // addView runs.
    View root = inflater.inflate(R.layout.layout_media_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMediaDetailInfoBinding bind(View rootView) {
    int id;
    // Breaking out of this labelled block skips construction and jumps to the error path, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.content_detail_introduction;
      TextView contentDetailIntroduction = (TextView) ViewFinder.find(rootView, id);
      if (contentDetailIntroduction == null) {
        break missingId;
      }

      id = R.id.content_rating;
      TextView contentRating = (TextView) ViewFinder.find(rootView, id);
      if (contentRating == null) {
        break missingId;
      }

      id = R.id.date_and_genres;
      TextView dateAndGenres = (TextView) ViewFinder.find(rootView, id);
      if (dateAndGenres == null) {
        break missingId;
      }

      id = R.id.media_title;
      TextView mediaTitle = (TextView) ViewFinder.find(rootView, id);
      if (mediaTitle == null) {
        break missingId;
      }

      // media_title_logo is looked up as a TextView, like media_title. Changing its type in the
      // layout requires changing this cast and the field type, or a ClassCastException results.
      id = R.id.media_title_logo;
      TextView mediaTitleLogo = (TextView) ViewFinder.find(rootView, id);
      if (mediaTitleLogo == null) {
        break missingId;
      }

      id = R.id.poster_image;
      ImageView posterImage = (ImageView) ViewFinder.find(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.tmdb_copyright_logo;
      ImageView tmdbCopyrightLogo = (ImageView) ViewFinder.find(rootView, id);
      if (tmdbCopyrightLogo == null) {
        break missingId;
      }

      id = R.id.vote_average;
      TextView voteAverage = (TextView) ViewFinder.find(rootView, id);
      if (voteAverage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      return new LayoutMediaDetailInfoBinding((ConstraintLayout) rootView, contentDetailIntroduction,
          contentRating, dateAndGenres, mediaTitle, mediaTitleLogo, posterImage, tmdbCopyrightLogo,
          voteAverage);
    }
    // Example: a layout lacking vote_average passes seven lookups, then reports only that one ID.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
