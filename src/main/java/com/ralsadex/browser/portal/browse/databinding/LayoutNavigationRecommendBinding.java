/*
 * Binds the layout_navigation_recommend layout, a LinearLayout holding a RecyclerView and its
 * title TextView. inflate builds the tree and optionally attaches it. bind then finds rv_recommend
 * and rv_recommend_title by ID and returns them together with the root. A missing view produces an
 * error naming its resource.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutNavigationRecommendBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvRecommend;

  public final TextView rvRecommendTitle;

  private LayoutNavigationRecommendBinding(LinearLayout rootView,
      RecyclerView rvRecommend, TextView rvRecommendTitle) {
    this.rootView = rootView;
    this.rvRecommend = rvRecommend;
    this.rvRecommendTitle = rvRecommendTitle;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static LayoutNavigationRecommendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, since attaching calls
   * parent.addView.
   */
  public static LayoutNavigationRecommendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_navigation_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a LinearLayout containing both
   * IDs.
   */
  public static LayoutNavigationRecommendBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_recommend;
      RecyclerView rvRecommend = (RecyclerView) ViewFinder.find(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.rv_recommend_title;
      TextView rvRecommendTitle = (TextView) ViewFinder.find(rootView, id);
      if (rvRecommendTitle == null) {
        break missingId;
      }

      // Both views were found before this point, so the binding never holds a null field.
      return new LayoutNavigationRecommendBinding((LinearLayout) rootView, rvRecommend,
          rvRecommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
