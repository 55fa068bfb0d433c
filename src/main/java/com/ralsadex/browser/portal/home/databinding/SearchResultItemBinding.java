/*
 * Holds typed references to the icon and keyword views of search_result_item, under a LinearLayout
 * root. Bind requires iv_search_icon and tv_keyword. It reuses the root itself for
 * portalHomeSearchRecycleItem, so that field and getRootLayout return the same object.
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

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class SearchResultItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * Never looked up by id; bind assigns the root view here.
   */
  @NonNull
  public final LinearLayout portalHomeSearchRecycleItem;

  @NonNull
  public final TextView tvKeyword;

  private SearchResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchIcon, @NonNull LinearLayout portalHomeSearchRecycleItem,
      @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.ivSearchIcon = ivSearchIcon;
    this.portalHomeSearchRecycleItem = portalHomeSearchRecycleItem;
    this.tvKeyword = tvKeyword;
  }

  /**
   * Returns the same object as getRootLayout and portalHomeSearchRecycleItem.
   */
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      // The root layout doubles as the list item container.
      LinearLayout portalHomeSearchRecycleItem = (LinearLayout) rootView;

      // id is reassigned only before real lookups, so a failure here reports tv_keyword and never
      // the root.
      id = R.id.tv_keyword;
      TextView tvKeyword = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice, once here for rootView and once above for the
      // container field, and both casts fail together if the top element is another type.
      return new SearchResultItemBinding((LinearLayout) rootView, ivSearchIcon,
          portalHomeSearchRecycleItem, tvKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
