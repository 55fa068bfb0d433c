/*
 * Wraps the four text views of the web_video_list_item layout (format, time, title and video type)
 * in typed fields. inflate builds the layout unattached, adds it to the parent on request, and
 * passes the root to bind. bind looks each view up by ID and constructs the binding only if all
 * four are found.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class WebVideoListItemBinding {
  @NonNull
  private final AllCellsGlowLayout rootView;

  @NonNull
  public final TCLTextView tvFormat;

  @NonNull
  public final TCLTextView tvTime;

  @NonNull
  public final TCLTextView tvTitle;

  @NonNull
  public final TCLTextView tvVideoType;

  private WebVideoListItemBinding(@NonNull AllCellsGlowLayout rootView,
      @NonNull TCLTextView tvFormat, @NonNull TCLTextView tvTime, @NonNull TCLTextView tvTitle,
      @NonNull TCLTextView tvVideoType) {
    this.rootView = rootView;
    this.tvFormat = tvFormat;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVideoType = tvVideoType;
  }

  @NonNull
  public AllCellsGlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.web_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebVideoListItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id naming the missing view, so only the first
    // absent one of the four is reported.
    missingId: {
      id = R.id.tv_format;
      TCLTextView tvFormat = ViewFinder.find(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TCLTextView tvTime = ViewFinder.find(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TCLTextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TCLTextView tvVideoType = ViewFinder.find(rootView, id);
      if (tvVideoType == null) {
        break missingId;
      }

      // The root must be an AllCellsGlowLayout or this cast throws.
      return new WebVideoListItemBinding((AllCellsGlowLayout) rootView, tvFormat, tvTime, tvTitle,
          tvVideoType);
    }
    // Builds the error text from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
