/*
 * Binds the empty-bookmark placeholder, a RelativeLayout holding a TCLButton, an image and a text.
 * inflate builds the tree, adds it to a parent only on request, then calls bind. bind looks up the
 * three children by id in order through ViewFinder. It builds the holder only if none is missing;
 * otherwise it reports the first missing id by resource name to BindingErrors and returns null.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutEmptyBookmarkBinding {
  private final RelativeLayout rootView;

  public final TCLButton emptyBtn;

  public final ImageView emptyImage;

  public final TextView emptyText;

  private LayoutEmptyBookmarkBinding(RelativeLayout rootView,
      TCLButton emptyBtn, ImageView emptyImage, TextView emptyText) {
    this.rootView = rootView;
    this.emptyBtn = emptyBtn;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutEmptyBookmarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEmptyBookmarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only lends layout params; adding the root is left to
    // the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEmptyBookmarkBinding bind(View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_btn;
      // The cast makes the button's type part of the contract: a view of another class under
      // empty_btn throws ClassCastException instead of being reported as missing.
      TCLButton emptyBtn = (TCLButton) ViewFinder.findChildViewById(rootView, id);
      if (emptyBtn == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new LayoutEmptyBookmarkBinding((RelativeLayout) rootView, emptyBtn, emptyImage,
          emptyText);
    }
    // id names the failed lookup; if the button and image exist but empty_text does not,
    // empty_text is what gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
