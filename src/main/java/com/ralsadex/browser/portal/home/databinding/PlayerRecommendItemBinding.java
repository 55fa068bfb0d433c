/*
 * Binds a larger recommend item under an AllCellsGlowLayout root. It has a mask row, two TCLButton
 * buttons, an arrow icon, two images, a fallback row and two texts. The root is also exposed a
 * second time as portalPlayerLayoutRecommendItem. Both inflate overloads end in bind, which tries
 * nine child ids in a fixed order. The private constructor runs only when all nine lookups return
 * a view; otherwise the first missing id is reported. getRoot and portalPlayerLayoutRecommendItem
 * always hold the same object.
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
import com.ralsadex.uicompat.TCLButton;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class PlayerRecommendItemBinding {
  @NonNull
  private final AllCellsGlowLayout rootView;

  @NonNull
  public final LinearLayout bgMask;

  @NonNull
  public final TCLButton btnComplaint;

  @NonNull
  public final TCLButton btnRemove;

  @NonNull
  public final ImageView ivIconArrow;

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

  private PlayerRecommendItemBinding(@NonNull AllCellsGlowLayout rootView,
      @NonNull LinearLayout bgMask, @NonNull TCLButton btnComplaint, @NonNull TCLButton btnRemove,
      @NonNull ImageView ivIconArrow, @NonNull ImageView ivRecommendItem,
      @NonNull ImageView ivThumbnail, @NonNull LinearLayout llFallbackView,
      @NonNull AllCellsGlowLayout portalPlayerLayoutRecommendItem, @NonNull TextView tvContent,
      @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.bgMask = bgMask;
    this.btnComplaint = btnComplaint;
    this.btnRemove = btnRemove;
    this.ivIconArrow = ivIconArrow;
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
  public static PlayerRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent, so it is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the only attach is the explicit addView below. That call requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.player_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRecommendItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The nine lookups run in field order and stop at the first null. For example, if the mask and
    // complaint button are found but the remove button is not, id holds the remove button's id.
    // The arrow, the two images, the fallback row and the two texts are then never looked up.
    missingId: {
      id = R.id.bg_mask;
      LinearLayout bgMask = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (bgMask == null) {
        break missingId;
      }

      id = R.id.btn_complaint;
      // The two buttons are cast to TCLButton, which throws ClassCastException if the layout puts
      // another widget type under these ids.
      TCLButton btnComplaint = (TCLButton) ViewFinder.findChildViewById(rootView, id);
      if (btnComplaint == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      TCLButton btnRemove = (TCLButton) ViewFinder.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.iv_icon_arrow;
      ImageView ivIconArrow = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivIconArrow == null) {
        break missingId;
      }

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

      // The root is taken directly rather than looked up, so this step cannot break out. id keeps
      // the fallback row's id until the content text lookup.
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

      // The root and portalPlayerLayoutRecommendItem are the same view, so callers may use either.
      // The cast of the root throws if it is not an AllCellsGlowLayout.
      return new PlayerRecommendItemBinding((AllCellsGlowLayout) rootView, bgMask, btnComplaint,
          btnRemove, ivIconArrow, ivRecommendItem, ivThumbnail, llFallbackView,
          portalPlayerLayoutRecommendItem, tvContent, tvRecommendTitle);
    }
    // The message can only name one of the nine looked-up ids, never the root, whose cast does not
    // set id.
    BindingErrors.missingRequiredView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
