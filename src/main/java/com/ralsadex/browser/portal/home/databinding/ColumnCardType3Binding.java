/*
 * Inflates the third column card layout, whose root is a glow layout, and wraps it with five
 * required children: badge, corner mark, poster, and inner and outer titles. bind searches for the
 * children in a fixed order and stops at the first one it cannot find. It then reports that view's
 * id and returns null, so a non-null result always has every field set.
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

public final class ColumnCardType3Binding {
  private final AllCellsGlowLayout rootView;

  public final ImageView badgePicture;

  public final TextView cardCornerMark;

  public final ImageView cardPoster;

  public final TextView cardTitleInside;

  public final TextView cardTitleOutside;

  private ColumnCardType3Binding(AllCellsGlowLayout rootView,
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

  public static ColumnCardType3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ColumnCardType3Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and attaching is done
    // afterwards, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.column_card_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ColumnCardType3Binding bind(View rootView) {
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

      id = R.id.card_poster;
      ImageView cardPoster = (ImageView) ViewFinder.findView(rootView, id);
      if (cardPoster == null) {
        break missingId;
      }

      // Tracing a partial layout: if the first three views resolve but card_title_inside is
      // absent, id is card_title_inside at the break and card_title_outside is skipped.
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

      // The root cast throws ClassCastException if the layout root is not an AllCellsGlowLayout,
      // and that happens after the child checks have passed.
      return new ColumnCardType3Binding((AllCellsGlowLayout) rootView, badgePicture, cardCornerMark,
          cardPoster, cardTitleInside, cardTitleOutside);
    }
    // The resource name fills the message, and null follows if the report does not throw.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
