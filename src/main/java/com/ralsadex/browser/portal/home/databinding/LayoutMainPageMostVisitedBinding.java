/*
 * Inflates or wraps the layout_main_page_most_visited layout and holds its edit control, its
 * horizontal list and its title text. inflate hands the root to bind, which looks up the three
 * children by id in turn and constructs the holder only when none is missing.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.HorizontalFocusRecycleView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutMainPageMostVisitedBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind casts whatever view is found under btn_most_visited_edit to TextView, so any TextView
   * subclass fits here.
   */
  @NonNull
  public final TextView btnMostVisitedEdit;

  @NonNull
  public final HorizontalFocusRecycleView rvMostVisited;

  @NonNull
  public final TextView tvTitle;

  private LayoutMainPageMostVisitedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnMostVisitedEdit, @NonNull HorizontalFocusRecycleView rvMostVisited,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMostVisitedEdit = btnMostVisitedEdit;
    this.rvMostVisited = rvMostVisited;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutMainPageMostVisitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMainPageMostVisitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; with attachToParent true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_main_page_most_visited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMainPageMostVisitedBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      // The lookup order decides which id is reported. With btn_most_visited_edit present and
      // rv_most_visited missing, the error names rv_most_visited even if tv_title is absent too.
      id = R.id.btn_most_visited_edit;
      TextView btnMostVisitedEdit = (TextView) ViewFinder.findChildView(rootView, id);
      if (btnMostVisitedEdit == null) {
        break missingId;
      }

      id = R.id.rv_most_visited;
      HorizontalFocusRecycleView rvMostVisited =
          (HorizontalFocusRecycleView) ViewFinder.findChildView(rootView, id);
      if (rvMostVisited == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutMainPageMostVisitedBinding((RelativeLayout) rootView, btnMostVisitedEdit,
          rvMostVisited, tvTitle);
    }
    String resourceName;
    resourceName = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resolved name of the id that was being looked up
    // when the block was left.
    BindingErrors.throwNullPointer("Missing required view with ID: ".concat(resourceName));
    return null;
  }
}
