/*
 * Wraps the views of the web_video_found_item layout, a video card with title, duration, type
 * label and play icon, in typed fields. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, then call bind. bind resolves each child by ID
 * and fails with the missing ID's resource name if any is absent. The root AllCellsGlowLayout
 * serves as both rootView and itemRoot.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class WebVideoFoundItemBinding {
  @NonNull
  private final AllCellsGlowLayout rootView;

  @NonNull
  public final FrameLayout flVideoCard;

  @NonNull
  public final AllCellsGlowLayout itemRoot;

  @NonNull
  public final ConstraintLayout itemRootInner;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoType;

  private WebVideoFoundItemBinding(@NonNull AllCellsGlowLayout rootView,
      @NonNull FrameLayout flVideoCard, @NonNull AllCellsGlowLayout itemRoot,
      @NonNull ConstraintLayout itemRootInner, @NonNull ImageView ivPlay,
      @NonNull TextView tvDuration, @NonNull TextView tvTitle, @NonNull TextView tvVideoType) {
    this.rootView = rootView;
    this.flVideoCard = flVideoCard;
    this.itemRoot = itemRoot;
    this.itemRootInner = itemRootInner;
    this.ivPlay = ivPlay;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.tvVideoType = tvVideoType;
  }

  @NonNull
  public AllCellsGlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebVideoFoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebVideoFoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated root, not the parent, comes back for bind; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.web_video_found_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebVideoFoundItemBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to that view's ID, which the error
    // message then reports; later views are not checked.
    missingId: {
      id = R.id.fl_video_card;
      FrameLayout flVideoCard = ViewFinder.find(rootView, id);
      if (flVideoCard == null) {
        break missingId;
      }

      // The root is cast rather than found by ID, so the layout root must be an
      // AllCellsGlowLayout.
      AllCellsGlowLayout itemRoot = (AllCellsGlowLayout) rootView;

      id = R.id.item_root_inner;
      ConstraintLayout itemRootInner = ViewFinder.find(rootView, id);
      if (itemRootInner == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewFinder.find(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewFinder.find(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = ViewFinder.find(rootView, id);
      if (tvVideoType == null) {
        break missingId;
      }

      // rootView and itemRoot end up referring to the same view.
      return new WebVideoFoundItemBinding((AllCellsGlowLayout) rootView, flVideoCard, itemRoot,
          itemRootInner, ivPlay, tvDuration, tvTitle, tvVideoType);
    }
    // Reached only through a break, so id is the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
