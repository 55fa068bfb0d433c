/*
 * Binds the portal_home_browsable_item layout, whose root is an AllCellsGlowLayout holding a
 * delete button, a description text view and a title text view. inflate creates the tree and
 * passes it to bind, which checks the three children by ID and wraps them with the root in a new
 * instance. bind can also take a tree inflated elsewhere. A missing child raises
 * NullPointerException naming its ID.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.portal.home.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

public final class PortalHomeBrowsableItemBinding {
  @NonNull
  private final AllCellsGlowLayout rootView;

  /**
   * Same object as the private root: bind assigns the root view cast to AllCellsGlowLayout instead
   * of looking it up by ID.
   */
  @NonNull
  public final AllCellsGlowLayout portalHomeLayoutRecycleItem;

  @NonNull
  public final TCLButton portalHomeRecycleBtnDelete;

  @NonNull
  public final TCLTextView portalHomeRecycleListItemTvDesc;

  @NonNull
  public final TCLTextView portalHomeRecycleListItemTvTitle;

  private PortalHomeBrowsableItemBinding(@NonNull AllCellsGlowLayout rootView,
      @NonNull AllCellsGlowLayout portalHomeLayoutRecycleItem,
      @NonNull TCLButton portalHomeRecycleBtnDelete,
      @NonNull TCLTextView portalHomeRecycleListItemTvDesc,
      @NonNull TCLTextView portalHomeRecycleListItemTvTitle) {
    this.rootView = rootView;
    this.portalHomeLayoutRecycleItem = portalHomeLayoutRecycleItem;
    this.portalHomeRecycleBtnDelete = portalHomeRecycleBtnDelete;
    this.portalHomeRecycleListItemTvDesc = portalHomeRecycleListItemTvDesc;
    this.portalHomeRecycleListItemTvTitle = portalHomeRecycleListItemTvTitle;
  }

  @NonNull
  public AllCellsGlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalHomeBrowsableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalHomeBrowsableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item's own root, not the parent; a
    // given parent is still used to build the item's LayoutParams.
    View root = inflater.inflate(R.layout.portal_home_browsable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalHomeBrowsableItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before id is first assigned, so it can never lead to the missing-ID
      // path; a root of another type throws ClassCastException here instead.
      AllCellsGlowLayout portalHomeLayoutRecycleItem = (AllCellsGlowLayout) rootView;

      id = R.id.portal_home_recycle_btn_delete;
      TCLButton portalHomeRecycleBtnDelete = rootView.findViewById(id);
      if (portalHomeRecycleBtnDelete == null) {
        break missingId;
      }

      id = R.id.portal_home_recycle_list_item_tv_desc;
      TCLTextView portalHomeRecycleListItemTvDesc = rootView.findViewById(id);
      if (portalHomeRecycleListItemTvDesc == null) {
        break missingId;
      }

      id = R.id.portal_home_recycle_list_item_tv_title;
      TCLTextView portalHomeRecycleListItemTvTitle = rootView.findViewById(id);
      if (portalHomeRecycleListItemTvTitle == null) {
        break missingId;
      }

      return new PortalHomeBrowsableItemBinding((AllCellsGlowLayout) rootView,
          portalHomeLayoutRecycleItem, portalHomeRecycleBtnDelete, portalHomeRecycleListItemTvDesc,
          portalHomeRecycleListItemTvTitle);
    }
    // Holds whichever of the three lookups failed; for example, it is
    // R.id.portal_home_recycle_btn_delete when the layout has no delete button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
