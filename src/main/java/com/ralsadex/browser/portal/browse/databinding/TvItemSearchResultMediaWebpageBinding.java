/*
 * Wraps the media-webpage search-result row, a LinearLayout with a play icon and address, content
 * and title text. Both inflate overloads inflate the layout and hand it to bind. bind checks the
 * four children in order and builds the binding only when every lookup succeeds. Otherwise it
 * turns the id of the first missing view into its resource name for the failure message.
 */
package com.ralsadex.browser.portal.browse.databinding;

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

public final class TvItemSearchResultMediaWebpageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private TvItemSearchResultMediaWebpageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayIcon, @NonNull TextView tvAddress, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPlayIcon = ivPlayIcon;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvItemSearchResultMediaWebpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemSearchResultMediaWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps layout parameters from parent without attaching; a
    // true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.tv_item_search_result_media_webpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemSearchResultMediaWebpageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is iv_play_icon, tv_address, tv_content, then tv_title. If both tv_address and
    // tv_title are absent, id is R.id.tv_address at the break, so only that name appears in the
    // error.
    missingId: {
      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new TvItemSearchResultMediaWebpageBinding((LinearLayout) rootView, ivPlayIcon,
          tvAddress, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
