/*
 * Binds the column_card_type9 layout, a card showing a poster, body text, website icon and website
 * name, to typed fields on an AllCellsGlowLayout root. The inflate overloads create the tree and
 * pass it to bind, which can also wrap an existing tree. bind looks up six children in a fixed
 * order. If one is missing, it reports the first absent ID and returns null, so a returned binding
 * never has an unset field.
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

public final class ColumnCardType9Binding {
  @NonNull
  private final AllCellsGlowLayout rootView;

  @NonNull
  public final ImageView badgePicture;

  @NonNull
  public final TextView cardContent;

  @NonNull
  public final TextView cardCornerMark;

  @NonNull
  public final ImageView cardPoster;

  /**
   * Together with cardWebsiteName, this is one of the two views that set this card apart from the
   * other column card bindings in the package.
   */
  @NonNull
  public final ImageView cardWebsiteIcon;

  @NonNull
  public final TextView cardWebsiteName;

  /**
   * Private so that construction happens only in bind, after every view has been checked for null.
   */
  private ColumnCardType9Binding(@NonNull AllCellsGlowLayout rootView,
      @NonNull ImageView badgePicture, @NonNull TextView cardContent,
      @NonNull TextView cardCornerMark, @NonNull ImageView cardPoster,
      @NonNull ImageView cardWebsiteIcon, @NonNull TextView cardWebsiteName) {
    this.rootView = rootView;
    this.badgePicture = badgePicture;
    this.cardContent = cardContent;
    this.cardCornerMark = cardCornerMark;
    this.cardPoster = cardPoster;
    this.cardWebsiteIcon = cardWebsiteIcon;
    this.cardWebsiteName = cardWebsiteName;
  }

  @NonNull
  public AllCellsGlowLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static ColumnCardType9Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ColumnCardType9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the inflater never adds the view itself; a non-null parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.column_card_type9, parent, false);
    // A true attachToParent depends on parent being non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ColumnCardType9Binding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // id keeps the most recent ID tried, and the message after the block depends on that.
    missingId: {
      id = R.id.badge_picture;
      ImageView badgePicture = ViewFinder.findView(rootView, id);
      if (badgePicture == null) {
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

      id = R.id.card_website_icon;
      ImageView cardWebsiteIcon = ViewFinder.findView(rootView, id);
      if (cardWebsiteIcon == null) {
        break missingId;
      }

      id = R.id.card_website_name;
      TextView cardWebsiteName = ViewFinder.findView(rootView, id);
      if (cardWebsiteName == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be an AllCellsGlowLayout; any other
      // type throws ClassCastException.
      return new ColumnCardType9Binding((AllCellsGlowLayout) rootView, badgePicture, cardContent,
          cardCornerMark, cardPoster, cardWebsiteIcon, cardWebsiteName);
    }
    // Reached only by a break. If, for example, card_website_icon is missing, id remains
    // R.id.card_website_icon, and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.report("Missing required view with ID: ".concat(missingId));
    // Every caller of bind and inflate has to handle this null, which stands for a layout missing
    // at least one required child.
    return null;
  }
}
