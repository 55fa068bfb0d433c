/*
 * Holds typed references to the poster image and two text views of search_media_tip_item, under a
 * LinearLayout root. Inflate creates the view tree and passes it to bind. Bind looks up iv_poster,
 * tv_media_name and tv_media_type in that order and builds the holder only when all three exist;
 * otherwise it reports the first missing id.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class SearchMediaTipItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPoster;

  /**
   * These are plain TextView fields, so any TextView subclass in the layout passes the cast.
   */
  @NonNull
  public final TextView tvMediaName;

  @NonNull
  public final TextView tvMediaType;

  private SearchMediaTipItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPoster,
      @NonNull TextView tvMediaName, @NonNull TextView tvMediaType) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.tvMediaName = tvMediaName;
    this.tvMediaType = tvMediaType;
  }

  /**
   * Returns the same object as getRootLayout, widened to View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SearchMediaTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMediaTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.search_media_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMediaTipItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_poster;
      ImageView ivPoster = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      TextView tvMediaName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      id = R.id.tv_media_type;
      TextView tvMediaType = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvMediaType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new SearchMediaTipItemBinding((LinearLayout) rootView, ivPoster, tvMediaName,
          tvMediaType);
    }
    // Reports the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
