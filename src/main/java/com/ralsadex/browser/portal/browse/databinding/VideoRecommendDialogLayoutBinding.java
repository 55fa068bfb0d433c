/*
 * Gives typed access to the recommendation dialog layout: a horizontal grid, an icon image and a
 * title text view under a LinearLayout root. Both inflate overloads end in bind, which finds the
 * three children by id and either builds the binding or throws with the name of the first missing
 * id.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.browser.portal.browse.R;
import com.ralsadex.uicompat.TCLTextView;

public final class VideoRecommendDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalGridView hgRecommend;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TCLTextView tvTitle;

  private VideoRecommendDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalGridView hgRecommend, @NonNull ImageView ivIcon,
      @NonNull TCLTextView tvTitle) {
    this.rootView = rootView;
    this.hgRecommend = hgRecommend;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRecommendDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used only to resolve layout parameters; attaching happens afterwards through
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static VideoRecommendDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_recommend_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoRecommendDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in {@code id}.
    int id;
    // Checks run grid, icon, title, so a layout lacking both icon and title reports the icon id.
    missingId: {
      id = R.id.hg_recommend;
      HorizontalGridView hgRecommend = rootView.findViewById(id);
      if (hgRecommend == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TCLTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here even after all three lookups succeed.
      return new VideoRecommendDialogLayoutBinding((LinearLayout) rootView, hgRecommend, ivIcon,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
