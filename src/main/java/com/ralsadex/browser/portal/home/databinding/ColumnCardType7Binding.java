/*
 * Binds the column_card_type7 layout, a link-style card with a title, link text, website icon,
 * badge and corner mark. Its root AllCellsGlowLayout is exposed twice, once through getRoot and
 * once as the public cardLayout field. Both inflate overloads feed the new tree into bind. bind
 * looks up five children by ID, reports the first one that is missing and returns null, and
 * otherwise returns a fully populated binding.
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

public final class ColumnCardType7Binding {
  @NonNull
  private final AllCellsGlowLayout rootView;

  @NonNull
  public final ImageView badgePicture;

  @NonNull
  public final TextView cardCornerMark;

  /**
   * This is the same object as rootView, not a separate child, so writes through either reference
   * affect the one root layout.
   */
  @NonNull
  public final AllCellsGlowLayout cardLayout;

  @NonNull
  public final TextView cardLink;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView cardWebsiteIcon;

  /**
   * Private so that every instance passes through the ID checks in bind first.
   */
  private ColumnCardType7Binding(@NonNull AllCellsGlowLayout rootView,
      @NonNull ImageView badgePicture, @NonNull TextView cardCornerMark,
      @NonNull AllCellsGlowLayout cardLayout, @NonNull TextView cardLink,
      @NonNull TextView cardTitle, @NonNull ImageView cardWebsiteIcon) {
    this.rootView = rootView;
    this.badgePicture = badgePicture;
    this.cardCornerMark = cardCornerMark;
    this.cardLayout = cardLayout;
    this.cardLink = cardLink;
    this.cardTitle = cardTitle;
    this.cardWebsiteIcon = cardWebsiteIcon;
  }

  @NonNull
  public AllCellsGlowLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static ColumnCardType7Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ColumnCardType7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses a non-null parent for layout params; adding
    // to the parent is handled by addView below.
    View root = inflater.inflate(R.layout.column_card_type7, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ColumnCardType7Binding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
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

      // cardLayout is taken from the root rather than looked up by ID, so it can never be the
      // missing view and id is not changed for it.
      AllCellsGlowLayout cardLayout = (AllCellsGlowLayout) rootView;

      id = R.id.card_link;
      TextView cardLink = ViewFinder.findView(rootView, id);
      if (cardLink == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewFinder.findView(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.card_website_icon;
      ImageView cardWebsiteIcon = ViewFinder.findView(rootView, id);
      if (cardWebsiteIcon == null) {
        break missingId;
      }

      // The root is cast again here, so the layout's top element must be an AllCellsGlowLayout;
      // the earlier cast would already have thrown if it was not.
      return new ColumnCardType7Binding((AllCellsGlowLayout) rootView, badgePicture, cardCornerMark,
          cardLayout, cardLink, cardTitle, cardWebsiteIcon);
    }
    // id still holds the failed lookup; for example, a missing card_link leaves R.id.card_link,
    // which getResourceName turns into its full package:id/card_link style name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.report("Missing required view with ID: ".concat(missingId));
    // Returned when any one of the five looked-up children is absent, so callers must null-check
    // the result.
    return null;
  }
}
