/*
 * Inflates or wraps the layout_main_page_column layout and exposes its column icon, column name
 * and horizontal list as typed fields. Every inflate path ends in bind, which resolves the three
 * children in a fixed order and builds the holder only if all are present. A caller holding an
 * instance can therefore use each field without a null check.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.HorizontalFocusRecycleView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutMainPageColumnBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView columnIcon;

  @NonNull
  public final TextView columnName;

  /**
   * This must be a HorizontalFocusRecycleView in the layout; any other view under rv_spots_list
   * makes the cast in bind throw.
   */
  @NonNull
  public final HorizontalFocusRecycleView rvSpotsList;

  private LayoutMainPageColumnBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView columnIcon, @NonNull TextView columnName,
      @NonNull HorizontalFocusRecycleView rvSpotsList) {
    this.rootView = rootView;
    this.columnIcon = columnIcon;
    this.columnName = columnName;
    this.rvSpotsList = rvSpotsList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutMainPageColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMainPageColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so only the addView below attaches, and only when
    // attachToParent is set; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_page_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMainPageColumnBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      id = R.id.column_icon;
      ImageView columnIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (columnIcon == null) {
        break missingId;
      }

      id = R.id.column_name;
      TextView columnName = (TextView) ViewFinder.findChildView(rootView, id);
      if (columnName == null) {
        break missingId;
      }

      // Checked last. If the icon and name exist but the list does not, id is R.id.rv_spots_list
      // when the block exits, and that name goes into the error.
      id = R.id.rv_spots_list;
      HorizontalFocusRecycleView rvSpotsList =
          (HorizontalFocusRecycleView) ViewFinder.findChildView(rootView, id);
      if (rvSpotsList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new LayoutMainPageColumnBinding((RelativeLayout) rootView, columnIcon, columnName,
          rvSpotsList);
    }
    String resourceName;
    resourceName = rootView.getResources().getResourceName(id);
    BindingErrors.throwNullPointer("Missing required view with ID: ".concat(resourceName));
    // Reached only if the error helper returns.
    return null;
  }
}
