/*
 * Binds the column_card_type5 layout to typed references for its six child views, with the root
 * kept as an AllCellsGlowLayout. Both inflate overloads create the view tree and then hand it to
 * bind, and bind can also be called on a tree that already exists. bind resolves each child by ID
 * and builds an instance only when all six are found. Otherwise it reports the first missing ID
 * and returns null, so any non-null result has every field set.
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

public final class ColumnCardType5Binding {
  @NonNull
  private final AllCellsGlowLayout rootView;

  @NonNull
  public final ImageView badgePicture;

  @NonNull
  public final TextView cardCornerMark;

  @NonNull
  public final TextView cardDate;

  @NonNull
  public final ImageView cardPoster;

  @NonNull
  public final TextView cardTitleInside;

  @NonNull
  public final TextView cardTitleOutside;

  /**
   * Private so that instances come only from bind, after every child view has passed its null
   * check.
   */
  private ColumnCardType5Binding(@NonNull AllCellsGlowLayout rootView,
      @NonNull ImageView badgePicture, @NonNull TextView cardCornerMark,
      @NonNull TextView cardDate, @NonNull ImageView cardPoster,
      @NonNull TextView cardTitleInside, @NonNull TextView cardTitleOutside) {
    this.rootView = rootView;
    this.badgePicture = badgePicture;
    this.cardCornerMark = cardCornerMark;
    this.cardDate = cardDate;
    this.cardPoster = cardPoster;
    this.cardTitleInside = cardTitleInside;
    this.cardTitleOutside = cardTitleOutside;
  }

  @NonNull
  public AllCellsGlowLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static ColumnCardType5Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ColumnCardType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.column_card_type5, parent, false);
    // With attachToParent set to true, a non-null parent is required, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ColumnCardType5Binding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // id always holds the ID of the lookup most recently tried, so after a break it names exactly
    // the view that was not found.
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

      id = R.id.card_date;
      TextView cardDate = ViewFinder.findView(rootView, id);
      if (cardDate == null) {
        break missingId;
      }

      id = R.id.card_poster;
      ImageView cardPoster = ViewFinder.findView(rootView, id);
      if (cardPoster == null) {
        break missingId;
      }

      id = R.id.card_title_inside;
      TextView cardTitleInside = ViewFinder.findView(rootView, id);
      if (cardTitleInside == null) {
        break missingId;
      }

      id = R.id.card_title_outside;
      TextView cardTitleOutside = ViewFinder.findView(rootView, id);
      if (cardTitleOutside == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be an AllCellsGlowLayout; any other root
      // type throws ClassCastException here.
      return new ColumnCardType5Binding((AllCellsGlowLayout) rootView, badgePicture,
          cardCornerMark, cardDate, cardPoster, cardTitleInside, cardTitleOutside);
    }
    // Reached only through a break. For example, if card_date is absent, id still equals
    // R.id.card_date, and getResourceName expands it to a package:id/card_date style name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.report("Missing required view with ID: ".concat(missingId));
    // Callers must check for null, since a layout lacking any one of the six required children
    // produces no binding.
    return null;
  }
}
