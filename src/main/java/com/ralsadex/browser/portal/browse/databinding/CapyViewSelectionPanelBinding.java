/*
 * Binds the speed list and its title in the capy_view_selection_panel layout, whose LinearLayout
 * root is exposed twice: as the root and as panelRoot. inflate creates the layout unattached and
 * optionally adds it to a parent. bind then casts the root and looks up the two child views in
 * order, reporting the first one that is missing.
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

public final class CapyViewSelectionPanelBinding {
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind takes it from the root cast, not from an ID lookup.
   */
  public final LinearLayout panelRoot;

  public final RecyclerView rvSpeeds;

  public final TextView tvSpeedTitle;

  private CapyViewSelectionPanelBinding(LinearLayout rootView,
      LinearLayout panelRoot, RecyclerView rvSpeeds,
      TextView tvSpeedTitle) {
    this.rootView = rootView;
    this.panelRoot = panelRoot;
    this.rvSpeeds = rvSpeeds;
    this.tvSpeedTitle = tvSpeedTitle;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static CapyViewSelectionPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CapyViewSelectionPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does that when asked. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.capy_view_selection_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CapyViewSelectionPanelBinding bind(View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      // The root is cast before any ID lookup. A root that is not a LinearLayout throws
      // ClassCastException here and never reaches the missing-view report.
      LinearLayout panelRoot = (LinearLayout) rootView;

      id = R.id.rv_speeds;
      RecyclerView rvSpeeds = (RecyclerView) ViewFinder.find(rootView, id);
      if (rvSpeeds == null) {
        break missingId;
      }

      id = R.id.tv_speed_title;
      TextView tvSpeedTitle = (TextView) ViewFinder.find(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      return new CapyViewSelectionPanelBinding((LinearLayout) rootView, panelRoot, rvSpeeds,
          tvSpeedTitle);
    }
    // Only rv_speeds or tv_speed_title can be named here, because panelRoot never breaks out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
