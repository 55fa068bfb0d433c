/*
 * Binds a subscription row layout with a RelativeLayout root to final fields for a delete button,
 * a HorizontalFocusRecycleView list, a website icon and a website name. The inflate overloads
 * create the view and pass it to bind. bind resolves the four children in order, and only after
 * all four are found does it call the private constructor.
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

public final class LayoutSubscriptionItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final HorizontalFocusRecycleView rvSpotsList;

  @NonNull
  public final ImageView websiteIcon;

  @NonNull
  public final TextView websiteName;

  private LayoutSubscriptionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDelete, @NonNull HorizontalFocusRecycleView rvSpotsList,
      @NonNull ImageView websiteIcon, @NonNull TextView websiteName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.rvSpotsList = rvSpotsList;
    this.websiteIcon = websiteIcon;
    this.websiteName = websiteName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; attaching is done by hand below, so the order is
    // always inflate, optional addView, then bind.
    View root = inflater.inflate(R.layout.layout_subscription_item, parent, false);
    // With attachToParent true and a null parent, the addView call fails; callers wanting
    // attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is delete button, spots list, icon, then name. If the list is missing, id is left at
   * the list's id and the icon and name are not looked up.
   */
  @NonNull
  public static LayoutSubscriptionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.rv_spots_list;
      HorizontalFocusRecycleView rvSpotsList = (HorizontalFocusRecycleView) ViewFinder.findChildViewById(rootView, id);
      if (rvSpotsList == null) {
        break missingId;
      }

      id = R.id.website_icon;
      ImageView websiteIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (websiteIcon == null) {
        break missingId;
      }

      id = R.id.website_name;
      TextView websiteName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (websiteName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new LayoutSubscriptionItemBinding((RelativeLayout) rootView, btnDelete, rvSpotsList,
          websiteIcon, websiteName);
    }
    // The message names the id recorded just before the failed lookup.
    BindingErrors.missingRequiredView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
