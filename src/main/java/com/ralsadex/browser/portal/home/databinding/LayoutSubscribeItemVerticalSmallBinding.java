/*
 * Gives typed access to the views of one inflated item layout whose root is an AllCellsGlowLayout:
 * an ad container, a poster, a title, a thumbnail, a fallback row and a recommend title. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order. It then either
 * builds the instance or reports the first id it could not find. The constructor is private, so
 * bind is the only place an instance is made, and every field is final.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutSubscribeItemVerticalSmallBinding {
  @NonNull
  private final AllCellsGlowLayout rootView;

  @NonNull
  public final FrameLayout adContainerSubscribe;

  @NonNull
  public final ImageView cardPoster;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout llFallbackView;

  @NonNull
  public final TextView tvRecommendTitle;

  private LayoutSubscribeItemVerticalSmallBinding(@NonNull AllCellsGlowLayout rootView,
      @NonNull FrameLayout adContainerSubscribe, @NonNull ImageView cardPoster,
      @NonNull TextView cardTitle, @NonNull ImageView ivThumbnail,
      @NonNull LinearLayout llFallbackView, @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.adContainerSubscribe = adContainerSubscribe;
    this.cardPoster = cardPoster;
    this.cardTitle = cardTitle;
    this.ivThumbnail = ivThumbnail;
    this.llFallbackView = llFallbackView;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @NonNull
  public AllCellsGlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscribeItemVerticalSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is handed to
   * parent.addView.
   */
  @NonNull
  public static LayoutSubscribeItemVerticalSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself, while a non-null parent can
    // still supply the root's layout params. Any attaching happens in the next step, before the
    // views are bound.
    View root = inflater.inflate(R.layout.layout_subscribe_item_vertical_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. For example, if the ad container,
   * poster and title are found but the thumbnail is not, id still holds the thumbnail's id, and
   * the fallback and recommend title lookups are never tried.
   */
  @NonNull
  public static LayoutSubscribeItemVerticalSmallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_container_subscribe;
      FrameLayout adContainerSubscribe = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (adContainerSubscribe == null) {
        break missingId;
      }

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

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_fallback_view;
      LinearLayout llFallbackView = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llFallbackView == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not an AllCellsGlowLayout, even
      // when every child was found.
      return new LayoutSubscribeItemVerticalSmallBinding((AllCellsGlowLayout) rootView,
          adContainerSubscribe, cardPoster, cardTitle, ivThumbnail, llFallbackView,
          tvRecommendTitle);
    }
    // Only a break reaches this line, so id is the one whose lookup came back null. Its resource
    // name goes into the message.
    BindingErrors.missingRequiredView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
