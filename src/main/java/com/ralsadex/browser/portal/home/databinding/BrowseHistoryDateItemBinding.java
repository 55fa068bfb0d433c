/*
 * Inflates the history date-row layout and wraps its FrameLayout root together with the single
 * date text view. bind looks that view up by id and returns the wrapper, or reports the id and
 * returns null when the view is absent.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class BrowseHistoryDateItemBinding {
  private final FrameLayout rootView;

  public final TextView browseHistoryDate;

  private BrowseHistoryDateItemBinding(FrameLayout rootView,
      TextView browseHistoryDate) {
    this.rootView = rootView;
    this.browseHistoryDate = browseHistoryDate;
  }

  public View getRoot() {
    return getRootView();
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public static BrowseHistoryDateItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BrowseHistoryDateItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here, and attaching is done separately so
    // that the root is what bind receives.
    View root = inflater.inflate(R.layout.browse_history_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrowseHistoryDateItemBinding bind(View rootView) {
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      id = R.id.browse_history_date;
      TextView browseHistoryDate = (TextView) ViewFinder.findView(rootView, id);
      if (browseHistoryDate == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws instead of
      // reaching the report.
      return new BrowseHistoryDateItemBinding((FrameLayout) rootView, browseHistoryDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When the report returns normally, the method yields null.
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
