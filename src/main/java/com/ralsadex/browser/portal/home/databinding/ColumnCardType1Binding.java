/*
 * Inflates the first column card layout, whose root is a glow layout, and wraps it with seven
 * required children. These are the subscribe ad container, badge, corner mark, poster, inner and
 * outer titles, and the shortcut icon. bind finds the children one by one in a fixed order and
 * stops at the first one that is absent. It then reports that view's id and returns null, so a
 * wrapper is only ever built with all seven children present.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class ColumnCardType1Binding {
  private final AllCellsGlowLayout rootView;

  public final FrameLayout adContainerSubscribe;

  public final ImageView badgePicture;

  public final TextView cardCornerMark;

  public final ImageView cardPoster;

  public final TextView cardTitleInside;

  public final TextView cardTitleOutside;

  public final ImageView ivShortcutIcon;

  private ColumnCardType1Binding(AllCellsGlowLayout rootView,
      FrameLayout adContainerSubscribe, ImageView badgePicture,
      TextView cardCornerMark, ImageView cardPoster,
      TextView cardTitleInside, TextView cardTitleOutside,
      ImageView ivShortcutIcon) {
    this.rootView = rootView;
    this.adContainerSubscribe = adContainerSubscribe;
    this.badgePicture = badgePicture;
    this.cardCornerMark = cardCornerMark;
    this.cardPoster = cardPoster;
    this.cardTitleInside = cardTitleInside;
    this.cardTitleOutside = cardTitleOutside;
    this.ivShortcutIcon = ivShortcutIcon;
  }

  public View getRoot() {
    return getRootView();
  }

  public AllCellsGlowLayout getRootView() {
    return rootView;
  }

  public static ColumnCardType1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ColumnCardType1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Because the parent is passed with false, it only sets layout params and the returned view is
    // the card root. attachToParent then adds the card by hand, so a null parent with a true flag
    // fails.
    View root = inflater.inflate(R.layout.column_card_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ColumnCardType1Binding bind(View rootView) {
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      // The lookup order decides which id gets reported: with ad_container_subscribe and
      // badge_picture found but card_corner_mark absent, id holds card_corner_mark at the break.
      // The later views such as card_poster are never searched.
      id = R.id.ad_container_subscribe;
      FrameLayout adContainerSubscribe = (FrameLayout) ViewFinder.findView(rootView, id);
      if (adContainerSubscribe == null) {
        break missingId;
      }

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

      id = R.id.iv_shortcut_icon;
      ImageView ivShortcutIcon = (ImageView) ViewFinder.findView(rootView, id);
      if (ivShortcutIcon == null) {
        break missingId;
      }

      // The root is cast to AllCellsGlowLayout only here, after every child has been found, so a
      // root of another type throws ClassCastException at this point.
      return new ColumnCardType1Binding((AllCellsGlowLayout) rootView, adContainerSubscribe,
          badgePicture, cardCornerMark, cardPoster, cardTitleInside, cardTitleOutside,
          ivShortcutIcon);
    }
    // The message is the fixed prefix joined to the full resource name, and null follows if
    // reporting returns.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
