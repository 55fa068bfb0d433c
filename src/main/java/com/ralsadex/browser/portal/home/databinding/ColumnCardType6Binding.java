/*
 * Binds the column_card_type6 layout to typed references for its root AllCellsGlowLayout and five
 * child views: two images and three text fields. The inflate overloads build the view tree and
 * pass it to bind, which can also wrap a tree inflated elsewhere. bind checks the children in a
 * fixed order and stops at the first one that is absent. It then reports that ID and returns null
 * instead of a partly filled binding.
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

public final class ColumnCardType6Binding {
  @NonNull
  private final AllCellsGlowLayout rootView;

  @NonNull
  public final ImageView badgePicture;

  @NonNull
  public final TextView cardCornerMark;

  @NonNull
  public final ImageView cardPoster;

  @NonNull
  public final TextView cardTitleInside;

  @NonNull
  public final TextView cardTitleOutside;

  /**
   * Only bind calls this, and only once all five children have been resolved.
   */
  private ColumnCardType6Binding(@NonNull AllCellsGlowLayout rootView,
      @NonNull ImageView badgePicture, @NonNull TextView cardCornerMark,
      @NonNull ImageView cardPoster, @NonNull TextView cardTitleInside,
      @NonNull TextView cardTitleOutside) {
    this.rootView = rootView;
    this.badgePicture = badgePicture;
    this.cardCornerMark = cardCornerMark;
    this.cardPoster = cardPoster;
    this.cardTitleInside = cardTitleInside;
    this.cardTitleOutside = cardTitleOutside;
  }

  @NonNull
  public AllCellsGlowLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static ColumnCardType6Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ColumnCardType6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent only supplies layout params,
    // and attaching happens through addView when it is requested.
    View root = inflater.inflate(R.layout.column_card_type6, parent, false);
    // This branch needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ColumnCardType6Binding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still set
    // to the failing resource.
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

      // Casting the root means the layout's top element must be an AllCellsGlowLayout, or a
      // ClassCastException is thrown.
      return new ColumnCardType6Binding((AllCellsGlowLayout) rootView, badgePicture, cardCornerMark,
          cardPoster, cardTitleInside, cardTitleOutside);
    }
    // If, say, card_poster is missing, the first three lookups succeed, id is left at
    // R.id.card_poster, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.report("Missing required view with ID: ".concat(missingId));
    // A null return means one required child was missing; callers have to handle it before using
    // any field.
    return null;
  }
}
