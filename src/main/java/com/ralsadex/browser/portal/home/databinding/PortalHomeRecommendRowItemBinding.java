/*
 * Binds the portal_home_recommend_row_item layout: an AllCellsGlowLayout root with a text view and
 * an image view. inflate creates the tree and calls bind, which resolves the text view and then
 * the image view. The instance is built only if both exist; otherwise bind throws
 * NullPointerException with the missing child's resource name. The root is cast rather than looked
 * up.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.portal.home.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLTextView;

public final class PortalHomeRecommendRowItemBinding {
  @NonNull
  private final AllCellsGlowLayout rootView;

  @NonNull
  public final TCLTextView portalHomeTvContentItem;

  @NonNull
  public final ImageView portalHomeTvContentItemImg;

  /**
   * Receives views that are already checked; bind is the only caller, so both children are
   * non-null here.
   */
  private PortalHomeRecommendRowItemBinding(@NonNull AllCellsGlowLayout rootView,
      @NonNull TCLTextView portalHomeTvContentItem,
      @NonNull ImageView portalHomeTvContentItemImg) {
    this.rootView = rootView;
    this.portalHomeTvContentItem = portalHomeTvContentItem;
    this.portalHomeTvContentItemImg = portalHomeTvContentItemImg;
  }

  @NonNull
  public AllCellsGlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalHomeRecommendRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalHomeRecommendRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.portal_home_recommend_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalHomeRecommendRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.portal_home_tv_content_item;
      TCLTextView portalHomeTvContentItem = rootView.findViewById(id);
      if (portalHomeTvContentItem == null) {
        break missingId;
      }

      id = R.id.portal_home_tv_content_item_img;
      ImageView portalHomeTvContentItemImg = rootView.findViewById(id);
      if (portalHomeTvContentItemImg == null) {
        break missingId;
      }

      // The root cast happens only here, after both lookups pass; a root of another type then
      // throws ClassCastException instead of the missing-view error.
      return new PortalHomeRecommendRowItemBinding((AllCellsGlowLayout) rootView,
          portalHomeTvContentItem, portalHomeTvContentItemImg);
    }
    // The text view is checked first, so if both children were missing the message would name
    // portal_home_tv_content_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
