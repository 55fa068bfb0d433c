/*
 * Binds the views of the activity_about layout without the data-binding runtime. inflate builds
 * the view tree from the layout, and bind then looks up ten required children by id in a fixed
 * order and hands them to the private constructor. The resulting object keeps final references to
 * those views plus the ConstraintLayout root, so callers reach them as fields instead of repeating
 * lookups. Binding stops at the first missing id, which is reported by resource name through
 * BindingErrors.fail.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.adapter.MaxBoundaryListView;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class ActivityAboutBinding  {
  /**
   * bind casts the view it is given to ConstraintLayout, so the layout's root must be that type.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout frameLayout;

  public final ImageView ivIcon;

  public final LinearLayout linearLayoutCompat;

  public final TCLButton portalHomeVersionBtnCheck;

  public final TCLButton portalHomeVersionBtnHistory;

  public final MaxBoundaryListView portalHomeVersionLayoutInfo;

  public final TCLTextView portalHomeVersionTvCommunicate;

  public final TCLTextView portalHomeVersionTvEmpty;

  public final TCLTextView portalHomeVersionTvTitle;

  public final TCLTextView tvAppName;

  private ActivityAboutBinding(ConstraintLayout rootView, FrameLayout frameLayout,
      ImageView ivIcon, LinearLayout linearLayoutCompat, TCLButton portalHomeVersionBtnCheck,
      TCLButton portalHomeVersionBtnHistory, MaxBoundaryListView portalHomeVersionLayoutInfo,
      TCLTextView portalHomeVersionTvCommunicate, TCLTextView portalHomeVersionTvEmpty,
      TCLTextView portalHomeVersionTvTitle, TCLTextView tvAppName) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivIcon = ivIcon;
    this.linearLayoutCompat = linearLayoutCompat;
    this.portalHomeVersionBtnCheck = portalHomeVersionBtnCheck;
    this.portalHomeVersionBtnHistory = portalHomeVersionBtnHistory;
    this.portalHomeVersionLayoutInfo = portalHomeVersionLayoutInfo;
    this.portalHomeVersionTvCommunicate = portalHomeVersionTvCommunicate;
    this.portalHomeVersionTvEmpty = portalHomeVersionTvEmpty;
    this.portalHomeVersionTvTitle = portalHomeVersionTvTitle;
    this.tvAppName = tvAppName;
  }

  /**
   * Returns the same view that was passed to bind, which is the view to place in an activity or a
   * parent.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container.
   */
  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards; attachToParent true
    // requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A binding is built only when every lookup succeeds, and the checks run in field order: with
   * both iv_icon and tv_app_name absent, only iv_icon is reported.
   */
  public static ActivityAboutBinding bind(View rootView) {
    // Each lookup records its id first so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewFinder.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewFinder.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayout linearLayoutCompat = ViewFinder.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.portal_home_version_btn_check;
      TCLButton portalHomeVersionBtnCheck = ViewFinder.findChildViewById(rootView, id);
      if (portalHomeVersionBtnCheck == null) {
        break missingId;
      }

      id = R.id.portal_home_version_btn_history;
      TCLButton portalHomeVersionBtnHistory = ViewFinder.findChildViewById(rootView, id);
      if (portalHomeVersionBtnHistory == null) {
        break missingId;
      }

      id = R.id.portal_home_version_layout_info;
      MaxBoundaryListView portalHomeVersionLayoutInfo = ViewFinder.findChildViewById(rootView, id);
      if (portalHomeVersionLayoutInfo == null) {
        break missingId;
      }

      id = R.id.portal_home_version_tv_communicate;
      TCLTextView portalHomeVersionTvCommunicate = ViewFinder.findChildViewById(rootView, id);
      if (portalHomeVersionTvCommunicate == null) {
        break missingId;
      }

      id = R.id.portal_home_version_tv_empty;
      TCLTextView portalHomeVersionTvEmpty = ViewFinder.findChildViewById(rootView, id);
      if (portalHomeVersionTvEmpty == null) {
        break missingId;
      }

      id = R.id.portal_home_version_tv_title;
      TCLTextView portalHomeVersionTvTitle = ViewFinder.findChildViewById(rootView, id);
      if (portalHomeVersionTvTitle == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TCLTextView tvAppName = ViewFinder.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityAboutBinding((ConstraintLayout) rootView, frameLayout, ivIcon,
          linearLayoutCompat, portalHomeVersionBtnCheck, portalHomeVersionBtnHistory,
          portalHomeVersionLayoutInfo, portalHomeVersionTvCommunicate, portalHomeVersionTvEmpty,
          portalHomeVersionTvTitle, tvAppName);
    }
    // id still holds the last id tried, so breaking out at the tv_app_name check puts that id's
    // full package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // If BindingErrors.fail returns instead of throwing, the caller receives null rather than a
    // binding.
    return null;
  }
}
