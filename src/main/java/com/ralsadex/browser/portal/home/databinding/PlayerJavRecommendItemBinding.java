/*
 * Binds a recommend item under an AllCellsGlowLayout root, with two images, a fallback row and two
 * texts. It also exposes the root a second time as portalPlayerLayoutRecommendItem. inflate
 * creates the view and may attach it, then bind looks up each child by id in order. bind stops and
 * reports the first id it could not find. Because the root doubles as a field,
 * portalPlayerLayoutRecommendItem and getRoot return the same object.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class PlayerJavRecommendItemBinding {
  @NonNull
  private final AllCellsGlowLayout rootView;

  @NonNull
  public final ImageView ivRecommendItem;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout llFallbackView;

  @NonNull
  public final AllCellsGlowLayout portalPlayerLayoutRecommendItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRecommendTitle;

  private PlayerJavRecommendItemBinding(@NonNull AllCellsGlowLayout rootView,
      @NonNull ImageView ivRecommendItem, @NonNull ImageView ivThumbnail,
      @NonNull LinearLayout llFallbackView,
      @NonNull AllCellsGlowLayout portalPlayerLayoutRecommendItem, @NonNull TextView tvContent,
      @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.ivRecommendItem = ivRecommendItem;
    this.ivThumbnail = ivThumbnail;
    this.llFallbackView = llFallbackView;
    this.portalPlayerLayoutRecommendItem = portalPlayerLayoutRecommendItem;
    this.tvContent = tvContent;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @NonNull
  public AllCellsGlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerJavRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the item is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerJavRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. Attaching is done below and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.player_jav_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerJavRecommendItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is recommend image, thumbnail, fallback row, content text, then recommend title.
    // If the content text is missing, id holds the content text's id and the title lookup is
    // skipped.
    missingId: {
      id = R.id.iv_recommend_item;
      ImageView ivRecommendItem = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivRecommendItem == null) {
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

      // This is a cast of the root, not a lookup, so it cannot fail through a null. id is not
      // updated, and it still holds the fallback row's id until the next lookup.
      AllCellsGlowLayout portalPlayerLayoutRecommendItem = (AllCellsGlowLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // The first argument and portalPlayerLayoutRecommendItem are the same root object cast
      // twice.
      return new PlayerJavRecommendItemBinding((AllCellsGlowLayout) rootView, ivRecommendItem,
          ivThumbnail, llFallbackView, portalPlayerLayoutRecommendItem, tvContent, tvRecommendTitle);
    }
    // Because the root cast never sets id, the message can only name one of the five looked-up
    // children.
    BindingErrors.missingRequiredView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
