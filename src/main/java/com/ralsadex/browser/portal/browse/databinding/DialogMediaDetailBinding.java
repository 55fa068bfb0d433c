/*
 * Holds the views of the dialog_media_detail layout under a ConstraintLayout root: a poster
 * ImageView and six TextViews. The TextViews are the introduction, rating, date and genres, title,
 * title logo and vote average. inflate builds the layout unattached, adds it to the parent only on
 * request, and passes the new root to bind. bind checks the seven children in a fixed order and
 * reports the resource name of the first one that is missing. Otherwise it casts the root and
 * returns a binding whose fields never change.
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

public final class DialogMediaDetailBinding {
  private final ConstraintLayout rootView;

  public final TextView contentDetailIntroduction;

  public final TextView contentRating;

  public final TextView dateAndGenres;

  public final TextView mediaTitle;

  /**
   * This is declared and cast as a TextView. A view of another class under media_title_logo fails
   * the cast in bind.
   */
  public final TextView mediaTitleLogo;

  public final ImageView posterImage;

  public final TextView voteAverage;

  private DialogMediaDetailBinding(ConstraintLayout rootView,
      TextView contentDetailIntroduction, TextView contentRating,
      TextView dateAndGenres, TextView mediaTitle,
      TextView mediaTitleLogo, ImageView posterImage,
      TextView voteAverage) {
    this.rootView = rootView;
    this.contentDetailIntroduction = contentDetailIntroduction;
    this.contentRating = contentRating;
    this.dateAndGenres = dateAndGenres;
    this.mediaTitle = mediaTitle;
    this.mediaTitleLogo = mediaTitleLogo;
    this.posterImage = posterImage;
    this.voteAverage = voteAverage;
  }

  /**
   * Both getters return the same root; this one only widens the type to View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static DialogMediaDetailBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  public static DialogMediaDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so it is added to the parent only through addView. A
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_media_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMediaDetailBinding bind(View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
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

      id = R.id.vote_average;
      TextView voteAverage = (TextView) ViewFinder.find(rootView, id);
      if (voteAverage == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. So a missing child is reported even
      // when the root is not a ConstraintLayout, while a complete layout with a different root
      // class throws ClassCastException here.
      return new DialogMediaDetailBinding((ConstraintLayout) rootView, contentDetailIntroduction,
          contentRating, dateAndGenres, mediaTitle, mediaTitleLogo, posterImage, voteAverage);
    }
    // If both content_rating and poster_image are absent, the message names content_rating,
    // because it is checked second.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
