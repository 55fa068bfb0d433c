/*
 * Inflates the second column card layout, whose root is a glow layout, and wraps it with five
 * required children. These are the badge, corner mark, poster, and inner and outer titles. bind
 * looks each child up in a fixed order and stops at the first missing one. It then reports that
 * view's id and returns null, and this layout has no ad container or shortcut icon to look for.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class ColumnCardType2Binding {
  private final AllCellsGlowLayout rootView;

  public final ImageView badgePicture;

  public final TextView cardCornerMark;

  public final ImageView cardPoster;

  public final TextView cardTitleInside;

  public final TextView cardTitleOutside;

  private ColumnCardType2Binding(AllCellsGlowLayout rootView,
      ImageView badgePicture, TextView cardCornerMark,
      ImageView cardPoster, TextView cardTitleInside,
      TextView cardTitleOutside) {
    this.rootView = rootView;
    this.badgePicture = badgePicture;
    this.cardCornerMark = cardCornerMark;
    this.cardPoster = cardPoster;
    this.cardTitleInside = cardTitleInside;
    this.cardTitleOutside = cardTitleOutside;
  }

  public View getRoot() {
    return getRootView();
  }

  public AllCellsGlowLayout getRootView() {
    return rootView;
  }

  public static ColumnCardType2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ColumnCardType2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated card as the returned view while the parent provides layout
    // params, and a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.column_card_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ColumnCardType2Binding bind(View rootView) {
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      id = R.id.badge_picture;
      ImageView badgePicture = (ImageView) ViewFinder.findView(rootView, id);
      if (badgePicture == null) {
        break missingId;
      }

      id = R.id.card_corner_mark;
      TextView cardCornerMark = (TextView) ViewFinder.findView(rootView, id);
      if (cardCornerMark == null) {
        break missingId;
      }

      // If badge_picture and card_corner_mark are found but card_poster is not, the break leaves
      // id at card_poster, and neither title is searched.
      id = R.id.card_poster;
      ImageView cardPoster = (ImageView) ViewFinder.findView(rootView, id);
      if (cardPoster == null) {
        break missingId;
      }

      id = R.id.card_title_inside;
      TextView cardTitleInside = (TextView) ViewFinder.findView(rootView, id);
      if (cardTitleInside == null) {
        break missingId;
      }

      id = R.id.card_title_outside;
      TextView cardTitleOutside = (TextView) ViewFinder.findView(rootView, id);
      if (cardTitleOutside == null) {
        break missingId;
      }

      // The glow-layout cast happens only after all children are found, so a wrong root type
      // throws here rather than being reported.
      return new ColumnCardType2Binding((AllCellsGlowLayout) rootView, badgePicture, cardCornerMark,
          cardPoster, cardTitleInside, cardTitleOutside);
    }
    // When reporting returns, null reaches the caller.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
