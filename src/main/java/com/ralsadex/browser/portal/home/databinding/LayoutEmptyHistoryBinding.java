/*
 * Inflates or wraps the layout_empty_history layout and holds its image and text views. inflate
 * builds the view tree and passes the root to bind, which needs both children present before it
 * constructs the holder.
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

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutEmptyHistoryBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  private LayoutEmptyHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyImage, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutEmptyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEmptyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is left to the addView below, so bind
    // receives the same root either way.
    View root = inflater.inflate(R.layout.layout_empty_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEmptyHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = (ImageView) ViewFinder.findChildView(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // If only empty_text is missing, id has just been set to R.id.empty_text, so the error names
      // that view rather than empty_image.
      id = R.id.empty_text;
      TextView emptyText = (TextView) ViewFinder.findChildView(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new LayoutEmptyHistoryBinding((RelativeLayout) rootView, emptyImage, emptyText);
    }
    String resourceName;
    resourceName = rootView.getResources().getResourceName(id);
    // getResourceName resolves the numeric id to its package:type/entry name for the message.
    BindingErrors.throwNullPointer("Missing required view with ID: ".concat(resourceName));
    return null;
  }
}
