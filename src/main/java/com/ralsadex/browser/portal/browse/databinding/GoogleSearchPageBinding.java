/*
 * Binds the google_search_page layout, a LinearLayout root holding two TCLButton views, into one
 * object with public final fields. inflate builds the tree and passes it to bind, which checks
 * tb_next before tb_previous and constructs the binding only when both exist.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class GoogleSearchPageBinding {
  private final LinearLayout rootView;

  public final TCLButton tbNext;

  public final TCLButton tbPrevious;

  private GoogleSearchPageBinding(LinearLayout rootView, TCLButton tbNext,
      TCLButton tbPrevious) {
    this.rootView = rootView;
    this.tbNext = tbNext;
    this.tbPrevious = tbPrevious;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static GoogleSearchPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GoogleSearchPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.google_search_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GoogleSearchPageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tb_next;
      TCLButton tbNext = (TCLButton) ViewFinder.find(rootView, id);
      if (tbNext == null) {
        break missingId;
      }

      id = R.id.tb_previous;
      TCLButton tbPrevious = (TCLButton) ViewFinder.find(rootView, id);
      if (tbPrevious == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Given any other root type, bind throws
      // ClassCastException even when both buttons are present.
      return new GoogleSearchPageBinding((LinearLayout) rootView, tbNext, tbPrevious);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
