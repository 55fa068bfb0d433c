/*
 * Binds the portal_home_channel_spots_item layout: a LinearLayout root holding a leanback
 * HorizontalGridView and a title text view. inflate builds the tree and defers to bind, which
 * checks both children by ID and creates the instance. If a child is missing, bind throws
 * NullPointerException with the resource name of the first missing one.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;

import com.ralsadex.browser.portal.home.R;
import com.ralsadex.uicompat.TCLTextView;

public final class PortalHomeChannelSpotsItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalGridView hgRecommend;

  /**
   * Not a separate child: bind fills it with the root cast to LinearLayout, so it is the same view
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout portalHomeLayoutRecycleItem;

  @NonNull
  public final TCLTextView tvSearchTitle;

  private PortalHomeChannelSpotsItemBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalGridView hgRecommend,
      @NonNull LinearLayout portalHomeLayoutRecycleItem,
      @NonNull TCLTextView tvSearchTitle) {
    this.rootView = rootView;
    this.hgRecommend = hgRecommend;
    this.portalHomeLayoutRecycleItem = portalHomeLayoutRecycleItem;
    this.tvSearchTitle = tvSearchTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalHomeChannelSpotsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalHomeChannelSpotsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.portal_home_channel_spots_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalHomeChannelSpotsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hg_recommend;
      HorizontalGridView hgRecommend = rootView.findViewById(id);
      if (hgRecommend == null) {
        break missingId;
      }

      // Sits between the two lookups. As a cast it needs no null check, but a root that is not a
      // LinearLayout fails here with ClassCastException, after the grid check has passed.
      LinearLayout portalHomeLayoutRecycleItem = (LinearLayout) rootView;

      id = R.id.tv_search_title;
      TCLTextView tvSearchTitle = rootView.findViewById(id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      return new PortalHomeChannelSpotsItemBinding((LinearLayout) rootView, hgRecommend,
          portalHomeLayoutRecycleItem, tvSearchTitle);
    }
    // For example, a layout without the title leaves id as R.id.tv_search_title, because the grid
    // check before it passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
