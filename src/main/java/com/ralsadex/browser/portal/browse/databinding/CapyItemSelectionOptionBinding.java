/*
 * Binds the capy_item_selection_option layout, whose root ConstraintLayout is also exposed as
 * itemLayout, together with a selection icon and a text view. bind checks iv_selected and then
 * tv_speed. The first one missing is reported by its resource name and bind returns null;
 * otherwise all views are stored.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class CapyItemSelectionOptionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvSpeed;

  private CapyItemSelectionOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivSelected,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivSelected = ivSelected;
    this.tvSpeed = tvSpeed;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CapyItemSelectionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CapyItemSelectionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.capy_item_selection_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CapyItemSelectionOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException before either id check runs.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_selected;
      ImageView ivSelected = ViewFinder.find(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewFinder.find(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      return new CapyItemSelectionOptionBinding((ConstraintLayout) rootView, itemLayout, ivSelected,
          tvSpeed);
    }
    // id holds iv_selected or tv_speed, whichever lookup failed first; if both are absent,
    // iv_selected is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
