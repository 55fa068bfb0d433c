/*
 * Binds the column_podcast_recommend layout, a podcast card with a poster, title, subtitle,
 * episode count, badge and corner mark, to typed fields on an AllCellsGlowLayout root. Both
 * inflate overloads build the view tree and hand it to bind, and bind can also wrap a tree created
 * elsewhere. bind resolves six children by ID in a fixed order. On the first miss it reports that
 * ID and returns null, so a non-null binding always has all six references.
 */
package com.ralsadex.browser.portal.home.databinding;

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

public final class ColumnPodcastRecommendBinding {
  @NonNull
  private final AllCellsGlowLayout rootView;

  @NonNull
  public final ImageView badgePicture;

  @NonNull
  public final TextView cardCornerMark;

  @NonNull
  public final ImageView cardPoster;

  @NonNull
  public final TextView cardSubtitle;

  @NonNull
  public final TextView cardTitle;

  /**
   * A TextView, so the episode count is shown as text and any number must be formatted into a
   * string before display.
   */
  @NonNull
  public final TextView episodesNumber;

  /**
   * Private so that instances exist only after bind has verified every child.
   */
  private ColumnPodcastRecommendBinding(@NonNull AllCellsGlowLayout rootView,
      @NonNull ImageView badgePicture, @NonNull TextView cardCornerMark,
      @NonNull ImageView cardPoster, @NonNull TextView cardSubtitle, @NonNull TextView cardTitle,
      @NonNull TextView episodesNumber) {
    this.rootView = rootView;
    this.badgePicture = badgePicture;
    this.cardCornerMark = cardCornerMark;
    this.cardPoster = cardPoster;
    this.cardSubtitle = cardSubtitle;
    this.cardTitle = cardTitle;
    this.episodesNumber = episodesNumber;
  }

  @NonNull
  public AllCellsGlowLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static ColumnPodcastRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the view comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ColumnPodcastRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; a non-null parent is used only for layout params, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.column_podcast_recommend, parent, false);
    // This path needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ColumnPodcastRecommendBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // A failed lookup breaks out of this block with id still set, so the code after the block can
    // name the missing view.
    missingId: {
      id = R.id.badge_picture;
      ImageView badgePicture = ViewFinder.findView(rootView, id);
      if (badgePicture == null) {
        break missingId;
      }

      id = R.id.card_corner_mark;
      TextView cardCornerMark = ViewFinder.findView(rootView, id);
      if (cardCornerMark == null) {
        break missingId;
      }

      id = R.id.card_poster;
      ImageView cardPoster = ViewFinder.findView(rootView, id);
      if (cardPoster == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      TextView cardSubtitle = ViewFinder.findView(rootView, id);
      if (cardSubtitle == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewFinder.findView(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.episodes_number;
      TextView episodesNumber = ViewFinder.findView(rootView, id);
      if (episodesNumber == null) {
        break missingId;
      }

      // The cast means the layout's root element must be an AllCellsGlowLayout, or
      // ClassCastException is thrown.
      return new ColumnPodcastRecommendBinding((AllCellsGlowLayout) rootView, badgePicture,
          cardCornerMark, cardPoster, cardSubtitle, cardTitle, episodesNumber);
    }
    // For example, if card_subtitle is missing, the lookups for badge_picture, card_corner_mark
    // and card_poster succeed first, id stays at R.id.card_subtitle, and that full name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.report("Missing required view with ID: ".concat(missingId));
    // Callers receive null for any layout that lacks a required child and must check for it.
    return null;
  }
}
