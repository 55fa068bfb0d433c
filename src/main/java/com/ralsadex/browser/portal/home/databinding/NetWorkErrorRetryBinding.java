/*
 * Binds a network error screen under a RelativeLayout root. Its final fields are a check-network
 * button, a retry button, an error image and a tip text. The inflate overloads pass the new view
 * to bind, which resolves the four children in order. The private constructor runs only when all
 * four are found.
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

public final class NetWorkErrorRetryBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TCLButton btnCheckNetwork;

  @NonNull
  public final TCLButton btnRetry;

  @NonNull
  public final ImageView imageNetworkError;

  @NonNull
  public final TextView textNetworkErrorTip;

  private NetWorkErrorRetryBinding(@NonNull RelativeLayout rootView,
      @NonNull TCLButton btnCheckNetwork, @NonNull TCLButton btnRetry,
      @NonNull ImageView imageNetworkError, @NonNull TextView textNetworkErrorTip) {
    this.rootView = rootView;
    this.btnCheckNetwork = btnCheckNetwork;
    this.btnRetry = btnRetry;
    this.imageNetworkError = imageNetworkError;
    this.textNetworkErrorTip = textNetworkErrorTip;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetWorkErrorRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetWorkErrorRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching happens inside the inflater; the next check adds the root to parent, which must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.net_work_error_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetWorkErrorRetryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is check-network button, retry button, image, then tip. For example, if the retry
    // button is missing, id holds the retry button's id and the image and tip are not looked up.
    missingId: {
      id = R.id.btn_check_network;
      // The cast assumes the view with this id is a TCLButton and throws ClassCastException if it
      // is another widget type.
      TCLButton btnCheckNetwork = (TCLButton) ViewFinder.findChildViewById(rootView, id);
      if (btnCheckNetwork == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TCLButton btnRetry = (TCLButton) ViewFinder.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.image_network_error;
      ImageView imageNetworkError = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageNetworkError == null) {
        break missingId;
      }

      id = R.id.text_network_error_tip;
      TextView textNetworkErrorTip = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textNetworkErrorTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new NetWorkErrorRetryBinding((RelativeLayout) rootView, btnCheckNetwork, btnRetry,
          imageNetworkError, textNetworkErrorTip);
    }
    // The id in the message is the first one whose lookup returned null.
    BindingErrors.missingRequiredView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
