/*
 * Inflates or wraps the layout_data_load_failure layout and exposes its retry button, failure
 * image and tip text as typed fields. Every inflation goes through bind, which finds the three
 * children in turn and fails with the name of the first one that is absent.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutDataLoadFailureBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed TCLButton, so the view found under btn_retry must be that class, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final TCLButton btnRetry;

  @NonNull
  public final ImageView imageLoadFailure;

  @NonNull
  public final TextView textLoadFailureTip;

  private LayoutDataLoadFailureBinding(@NonNull RelativeLayout rootView,
      @NonNull TCLButton btnRetry, @NonNull ImageView imageLoadFailure,
      @NonNull TextView textLoadFailureTip) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.imageLoadFailure = imageLoadFailure;
    this.textLoadFailureTip = textLoadFailureTip;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutDataLoadFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDataLoadFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view itself. The explicit addView below is
    // the only attach, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_data_load_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDataLoadFailureBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      id = R.id.btn_retry;
      TCLButton btnRetry = (TCLButton) ViewFinder.findChildView(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Reached only after btn_retry has resolved. If image_load_failure is missing, id keeps this
      // value for the error message.
      id = R.id.image_load_failure;
      ImageView imageLoadFailure = (ImageView) ViewFinder.findChildView(rootView, id);
      if (imageLoadFailure == null) {
        break missingId;
      }

      id = R.id.text_load_failure_tip;
      TextView textLoadFailureTip = (TextView) ViewFinder.findChildView(rootView, id);
      if (textLoadFailureTip == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new LayoutDataLoadFailureBinding((RelativeLayout) rootView, btnRetry, imageLoadFailure,
          textLoadFailureTip);
    }
    String resourceName;
    resourceName = rootView.getResources().getResourceName(id);
    BindingErrors.throwNullPointer("Missing required view with ID: ".concat(resourceName));
    // Reached only if the error helper returns rather than throws.
    return null;
  }
}
