/*
 * Wraps the google_search_view layout, rooted in a ConstraintLayout, and exposes its RecyclerView
 * list, icon and title. Callers either inflate the layout or bind an existing tree. bind resolves
 * google_search_list, iv_icon and tv_title in that order, stops at the first one not found, and
 * reports its resource name through BindingErrors.fail. The root is kept private and read through
 * getRoot or getRootLayout.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class GoogleSearchViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView googleSearchList;

  public final ImageView ivIcon;

  public final TextView tvTitle;

  private GoogleSearchViewBinding(ConstraintLayout rootView,
      RecyclerView googleSearchList, ImageView ivIcon,
      TextView tvTitle) {
    this.rootView = rootView;
    this.googleSearchList = googleSearchList;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object as getRootLayout, typed as a plain View for callers that need only
   * that.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static GoogleSearchViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GoogleSearchViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.google_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GoogleSearchViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.google_search_list;
      RecyclerView googleSearchList = (RecyclerView) ViewFinder.find(rootView, id);
      if (googleSearchList == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewFinder.find(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new GoogleSearchViewBinding((ConstraintLayout) rootView, googleSearchList, ivIcon,
          tvTitle);
    }
    // If BindingErrors.fail returns, bind returns null to its caller.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
