/*
 * Wraps a recommended-URL cell under an AllCellsGlowLayout root. The cell holds three images (a
 * recommend ad, a search icon, a search item) and two TCLTextView fields for title and content.
 * The inflate overloads inflate the layout and pass it to bind. bind looks up the five children in
 * order and builds the binding only if all are present. The root is also exposed a second time as
 * portalHomeLayoutRecycleItem.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class UrlRecommendItemBinding {
  @NonNull
  private final AllCellsGlowLayout rootView;

  @NonNull
  public final ImageView ivRecommendAd;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivSearchItem;

  @NonNull
  public final AllCellsGlowLayout portalHomeLayoutRecycleItem;

  @NonNull
  public final TCLTextView tvSearchContent;

  @NonNull
  public final TCLTextView tvSearchTitle;

  private UrlRecommendItemBinding(@NonNull AllCellsGlowLayout rootView,
      @NonNull ImageView ivRecommendAd, @NonNull ImageView ivSearchIcon,
      @NonNull ImageView ivSearchItem, @NonNull AllCellsGlowLayout portalHomeLayoutRecycleItem,
      @NonNull TCLTextView tvSearchContent, @NonNull TCLTextView tvSearchTitle) {
    this.rootView = rootView;
    this.ivRecommendAd = ivRecommendAd;
    this.ivSearchIcon = ivSearchIcon;
    this.ivSearchItem = ivSearchItem;
    this.portalHomeLayoutRecycleItem = portalHomeLayoutRecycleItem;
    this.tvSearchContent = tvSearchContent;
    this.tvSearchTitle = tvSearchTitle;
  }

  @NonNull
  public AllCellsGlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent only supplies layout parameters; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.url_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlRecommendItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Five of the six view fields come from lookups in the order iv_recommend_ad, iv_search_icon,
    // iv_search_item, tv_search_content, tv_search_title; the first null one ends the block with
    // its id kept.
    missingId: {
      id = R.id.iv_recommend_ad;
      ImageView ivRecommendAd = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivRecommendAd == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_item;
      ImageView ivSearchItem = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivSearchItem == null) {
        break missingId;
      }

      // No lookup happens here; the root itself fills this field, so id is not changed and this
      // step cannot fail. portalHomeLayoutRecycleItem and getRoot return the same object.
      AllCellsGlowLayout portalHomeLayoutRecycleItem = (AllCellsGlowLayout) rootView;

      id = R.id.tv_search_content;
      TCLTextView tvSearchContent = (TCLTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TCLTextView tvSearchTitle = (TCLTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      // The cast requires the root to be an AllCellsGlowLayout; the same cast already ran at the
      // portalHomeLayoutRecycleItem step, so a wrong root type fails there first.
      return new UrlRecommendItemBinding((AllCellsGlowLayout) rootView, ivRecommendAd, ivSearchIcon,
          ivSearchItem, portalHomeLayoutRecycleItem, tvSearchContent, tvSearchTitle);
    }
    // A failed lookup leaves its id here, and getResourceName turns it into the name shown in the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
