/*
 * Inflates the welcome layout and wraps it in an object that exposes the root LinearLayout and the
 * version-name text view. inflate hands the new view to bind, which looks up the one required
 * child by id. bind then either returns the wrapper or reports the missing id and returns null.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class ActivityWelcomeBinding {
  private final LinearLayout rootView;

  public final LinearLayout llMain;

  public final TCLTextView tvVersionName;

  private ActivityWelcomeBinding(LinearLayout rootView, LinearLayout llMain,
      TCLTextView tvVersionName) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvVersionName = tvVersionName;
  }

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWelcomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while the returned view stays the
    // inflated root, so a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWelcomeBinding bind(View rootView) {
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      // llMain is the root itself, so it needs no lookup and can never be the missing view.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_version_name;
      TCLTextView tvVersionName = (TCLTextView) ViewFinder.findView(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((LinearLayout) rootView, llMain, tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If reportMissingView returns, callers receive null and must check for it.
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
