/*
 * Wraps the capy_popup_selection_panel layout: a FrameLayout root with one required selection
 * panel view inside it. inflate builds the root unattached and adds it to a parent only when
 * asked. bind then finds the child by ID and casts the root to FrameLayout.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.player.SelectionPanelViewTv;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class CapyPopupSelectionPanelBinding {
  private final FrameLayout rootView;

  public final SelectionPanelViewTv selectionPanelView;

  private CapyPopupSelectionPanelBinding(FrameLayout rootView,
      SelectionPanelViewTv selectionPanelView) {
    this.rootView = rootView;
    this.selectionPanelView = selectionPanelView;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public FrameLayout getRootLayout() {
    return rootView;
  }

  public static CapyPopupSelectionPanelBinding inflate(LayoutInflater inflater) {
    // No parent is passed here, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  public static CapyPopupSelectionPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by addView rather than by the inflater. A true attachToParent with
    // a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.capy_popup_selection_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CapyPopupSelectionPanelBinding bind(View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      id = R.id.selection_panel_view;
      SelectionPanelViewTv selectionPanelView =
          (SelectionPanelViewTv) ViewFinder.find(rootView, id);
      if (selectionPanelView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the child was
      // already found.
      return new CapyPopupSelectionPanelBinding((FrameLayout) rootView, selectionPanelView);
    }
    // The only ID that can reach this point is selection_panel_view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
