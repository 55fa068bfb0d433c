/*
 * Binds the column_card_type8 layout, a card with a poster, badge, title, body text, corner mark
 * and a button label, to typed fields on an AllCellsGlowLayout root. Both inflate overloads
 * produce the view tree and call bind on it, and bind also accepts a tree inflated elsewhere. bind
 * resolves six children in a fixed order. On the first miss it reports that ID and returns null
 * rather than a binding with empty fields.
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

public final class ColumnCardType8Binding {
  @NonNull
  private final AllCellsGlowLayout rootView;

  @NonNull
  public final ImageView badgePicture;

  /**
   * A TextView, not a Button, so the label is bound by ID like the other text fields.
   */
  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView cardContent;

  @NonNull
  public final TextView cardCornerMark;

  @NonNull
  public final ImageView cardPoster;

  @NonNull
  public final TextView cardTitle;

  /**
   * Only bind constructs instances, and only after all six lookups succeed.
   */
  private ColumnCardType8Binding(@NonNull AllCellsGlowLayout rootView,
      @NonNull ImageView badgePicture, @NonNull TextView buttonText,
      @NonNull TextView cardContent, @NonNull TextView cardCornerMark,
      @NonNull ImageView cardPoster, @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.badgePicture = badgePicture;
    this.buttonText = buttonText;
    this.cardContent = cardContent;
    this.cardCornerMark = cardCornerMark;
    this.cardPoster = cardPoster;
    this.cardTitle = cardTitle;
  }

  @NonNull
  public AllCellsGlowLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static ColumnCardType8Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent set to false, so the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ColumnCardType8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent still provides layout params, and the
    // view is attached below only on request.
    View root = inflater.inflate(R.layout.column_card_type8, parent, false);
    // Setting attachToParent to true needs a non-null parent, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ColumnCardType8Binding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the first child that
    // could not be found.
    missingId: {
      id = R.id.badge_picture;
      ImageView badgePicture = ViewFinder.findView(rootView, id);
      if (badgePicture == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewFinder.findView(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.card_content;
      TextView cardContent = ViewFinder.findView(rootView, id);
      if (cardContent == null) {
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

      id = R.id.card_title;
      TextView cardTitle = ViewFinder.findView(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // The layout's root element must be an AllCellsGlowLayout for this cast to succeed;
      // otherwise a ClassCastException is thrown.
      return new ColumnCardType8Binding((AllCellsGlowLayout) rootView, badgePicture, buttonText,
          cardContent, cardCornerMark, cardPoster, cardTitle);
    }
    // For example, with badge_picture and button_text present but card_content missing, id is
    // R.id.card_content and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.report("Missing required view with ID: ".concat(missingId));
    // Null signals an incomplete layout, so callers must check for it before reading any field.
    return null;
  }
}
