/*
 * Inflates or wraps the layout_mainpage_subscribe_item layout and holds its horizontal list,
 * website icon and website name views. inflate passes the root to bind, which resolves the three
 * children by id in turn and returns a holder only when all are found; otherwise it reports the
 * first missing id.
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

public final class LayoutMainpageSubscribeItemBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the id rv_spots_list, so the layout must declare that view as a
   * HorizontalFocusRecycleView for the cast to succeed.
   */
  @NonNull
  public final HorizontalFocusRecycleView rvSpotsList;

  @NonNull
  public final ImageView websiteIcon;

  @NonNull
  public final TextView websiteName;

  private LayoutMainpageSubscribeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalFocusRecycleView rvSpotsList, @NonNull ImageView websiteIcon,
      @NonNull TextView websiteName) {
    this.rootView = rootView;
    this.rvSpotsList = rvSpotsList;
    this.websiteIcon = websiteIcon;
    this.websiteName = websiteName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutMainpageSubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMainpageSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the addView below is the only attach and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mainpage_subscribe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMainpageSubscribeItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      // The list is checked first. If it is missing, website_icon and website_name are never
      // looked up, and the list's id is reported.
      id = R.id.rv_spots_list;
      HorizontalFocusRecycleView rvSpotsList =
          (HorizontalFocusRecycleView) ViewFinder.findChildView(rootView, id);
      if (rvSpotsList == null) {
        break missingId;
      }

      id = R.id.website_icon;
      ImageView websiteIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (websiteIcon == null) {
        break missingId;
      }

      id = R.id.website_name;
      TextView websiteName = (TextView) ViewFinder.findChildView(rootView, id);
      if (websiteName == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws if the inflated root is another type.
      return new LayoutMainpageSubscribeItemBinding((RelativeLayout) rootView, rvSpotsList,
          websiteIcon, websiteName);
    }
    String resourceName;
    resourceName = rootView.getResources().getResourceName(id);
    // The message holds the resolved resource name of the id being looked up at exit; if the
    // helper returns, bind returns null.
    BindingErrors.throwNullPointer("Missing required view with ID: ".concat(resourceName));
    return null;
  }
}
