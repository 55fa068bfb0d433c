/*
 * Binds a layout that consists of one VerticalGridView, which serves both as the root and as the
 * vgRecommend view, so bind only checks for null and casts.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.browser.portal.home.R;

public final class ChannelSpotsPresnterItemBinding implements ViewBinding {
  @NonNull
  private final VerticalGridView rootView;

  /**
   * Same object as rootView, offered under its own name.
   */
  @NonNull
  public final VerticalGridView vgRecommend;

  private ChannelSpotsPresnterItemBinding(@NonNull VerticalGridView rootView,
      @NonNull VerticalGridView vgRecommend) {
    this.rootView = rootView;
    this.vgRecommend = vgRecommend;
  }

  @Override
  @NonNull
  public VerticalGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelSpotsPresnterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelSpotsPresnterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so the returned view is the grid itself, not the
    // parent it would return when attaching.
    View root = inflater.inflate(R.layout.channel_spots_presnter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelSpotsPresnterItemBinding bind(@NonNull View rootView) {
    // Reports a null root by parameter name; a non-null root of another type fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    VerticalGridView vgRecommend = (VerticalGridView) rootView;

    return new ChannelSpotsPresnterItemBinding((VerticalGridView) rootView, vgRecommend);
  }
}
