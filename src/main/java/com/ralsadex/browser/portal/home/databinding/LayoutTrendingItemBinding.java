/*
 * Holds the poster image and title text of a trending card whose root is an AllCellsGlowLayout.
 * inflate creates the card and may attach it, then bind looks up the two children in order. The
 * instance is built only if both are found.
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

public final class LayoutTrendingItemBinding {
  @NonNull
  private final AllCellsGlowLayout rootView;

  @NonNull
  public final ImageView cardPoster;

  @NonNull
  public final TextView cardTitle;

  private LayoutTrendingItemBinding(@NonNull AllCellsGlowLayout rootView,
      @NonNull ImageView cardPoster, @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardPoster = cardPoster;
    this.cardTitle = cardTitle;
  }

  @NonNull
  public AllCellsGlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrendingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the card with no parent, so it is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, even when a parent is given. If attachToParent is true,
    // the code below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_trending_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrendingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The poster is looked up before the title; a missing poster leaves id at the poster's id and
    // skips the title lookup.
    missingId: {
      id = R.id.card_poster;
      ImageView cardPoster = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (cardPoster == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // This cast throws if the bound view's root is not an AllCellsGlowLayout.
      return new LayoutTrendingItemBinding((AllCellsGlowLayout) rootView, cardPoster, cardTitle);
    }
    // id holds the id of the first child not found.
    BindingErrors.missingRequiredView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
