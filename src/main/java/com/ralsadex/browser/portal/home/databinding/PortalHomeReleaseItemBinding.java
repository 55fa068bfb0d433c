/*
 * Holds typed references to the views of portal_home_release_item: four text views and a
 * GridLayout under a FrameLayout root. Callers inflate the layout, or bind a view tree they
 * already have, and then use the fields directly. Bind checks all five ids up front, so later
 * field access needs no null checks. A missing id stops binding at the first absent view, and that
 * view's resource name is passed to BindingErrors.fail.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class PortalHomeReleaseItemBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All four text fields share the same text view subclass, so a plain TextView under any of these
   * ids fails the cast in bind.
   */
  @NonNull
  public final TCLTextView portalHomeReleaseItemTvCurrent;

  @NonNull
  public final TCLTextView portalHomeReleaseItemTvDate;

  @NonNull
  public final TCLTextView portalHomeReleaseItemTvDesc;

  @NonNull
  public final TCLTextView portalHomeReleaseItemTvVersionTitle;

  /**
   * This is the framework android.widget GridLayout, as imported, so the layout must use that
   * class.
   */
  @NonNull
  public final GridLayout portalHomeReleaseLayoutItem;

  private PortalHomeReleaseItemBinding(@NonNull FrameLayout rootView,
      @NonNull TCLTextView portalHomeReleaseItemTvCurrent,
      @NonNull TCLTextView portalHomeReleaseItemTvDate,
      @NonNull TCLTextView portalHomeReleaseItemTvDesc,
      @NonNull TCLTextView portalHomeReleaseItemTvVersionTitle,
      @NonNull GridLayout portalHomeReleaseLayoutItem) {
    this.rootView = rootView;
    this.portalHomeReleaseItemTvCurrent = portalHomeReleaseItemTvCurrent;
    this.portalHomeReleaseItemTvDate = portalHomeReleaseItemTvDate;
    this.portalHomeReleaseItemTvDesc = portalHomeReleaseItemTvDesc;
    this.portalHomeReleaseItemTvVersionTitle = portalHomeReleaseItemTvVersionTitle;
    this.portalHomeReleaseLayoutItem = portalHomeReleaseLayoutItem;
  }

  /**
   * Returns the same object as getRootLayout, widened to View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PortalHomeReleaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalHomeReleaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens below. For example,
    // inflate(inflater, list, true) inflates against list and then adds the root to it, while
    // inflate(inflater, null, true) throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.portal_home_release_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalHomeReleaseItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order is tv_current, tv_date, tv_desc, tv_version_title, then layout_item; if tv_date
      // and layout_item are both absent, tv_date is reported.
      id = R.id.portal_home_release_item_tv_current;
      TCLTextView portalHomeReleaseItemTvCurrent = (TCLTextView) ViewFinder.findChildViewById(rootView, id);
      if (portalHomeReleaseItemTvCurrent == null) {
        break missingId;
      }

      id = R.id.portal_home_release_item_tv_date;
      TCLTextView portalHomeReleaseItemTvDate = (TCLTextView) ViewFinder.findChildViewById(rootView, id);
      if (portalHomeReleaseItemTvDate == null) {
        break missingId;
      }

      id = R.id.portal_home_release_item_tv_desc;
      TCLTextView portalHomeReleaseItemTvDesc = (TCLTextView) ViewFinder.findChildViewById(rootView, id);
      if (portalHomeReleaseItemTvDesc == null) {
        break missingId;
      }

      id = R.id.portal_home_release_item_tv_version_title;
      TCLTextView portalHomeReleaseItemTvVersionTitle = (TCLTextView) ViewFinder.findChildViewById(rootView, id);
      if (portalHomeReleaseItemTvVersionTitle == null) {
        break missingId;
      }

      id = R.id.portal_home_release_layout_item;
      GridLayout portalHomeReleaseLayoutItem = (GridLayout) ViewFinder.findChildViewById(rootView, id);
      if (portalHomeReleaseLayoutItem == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new PortalHomeReleaseItemBinding((FrameLayout) rootView,
          portalHomeReleaseItemTvCurrent, portalHomeReleaseItemTvDate, portalHomeReleaseItemTvDesc,
          portalHomeReleaseItemTvVersionTitle, portalHomeReleaseLayoutItem);
    }
    // id holds the first id whose lookup failed; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
