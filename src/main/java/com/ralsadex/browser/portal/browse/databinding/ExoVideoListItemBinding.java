/*
 * Binds one video list entry, a FrameLayout root holding nine required views: a check image, a
 * LinearLayout, a RelativeLayout and six text views. The no-parent inflate forwards to the
 * three-argument form, which inflates the row unattached, optionally adds the root to parent and
 * calls bind. bind checks the ids in a fixed order and stops at the first one missing, reporting
 * its resource name; otherwise it builds the binding from the cast root and the found views.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class ExoVideoListItemBinding {
  /**
   * Held as the FrameLayout type of the layout root, so getRoot gives callers that type without a
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView exoResolutionCheck;

  @NonNull
  public final TextView exoResolutionText;

  @NonNull
  public final LinearLayout llResolution;

  @NonNull
  public final RelativeLayout rlPlayList;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoType;

  private ExoVideoListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView exoResolutionCheck, @NonNull TextView exoResolutionText,
      @NonNull LinearLayout llResolution, @NonNull RelativeLayout rlPlayList,
      @NonNull TextView tvFormat, @NonNull TextView tvResolution, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoType) {
    this.rootView = rootView;
    this.exoResolutionCheck = exoResolutionCheck;
    this.exoResolutionText = exoResolutionText;
    this.llResolution = llResolution;
    this.rlPlayList = rlPlayList;
    this.tvFormat = tvFormat;
    this.tvResolution = tvResolution;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVideoType = tvVideoType;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the row is created with no parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params; attaching is left
    // to the addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.exo_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoVideoListItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Lookups run top to bottom, and the first null result jumps past the constructor call to the
    // error report.
    missingId: {
      id = R.id.exo_resolution_check;
      ImageView exoResolutionCheck = ViewFinder.find(rootView, id);
      if (exoResolutionCheck == null) {
        break missingId;
      }

      id = R.id.exo_resolution_text;
      TextView exoResolutionText = ViewFinder.find(rootView, id);
      if (exoResolutionText == null) {
        break missingId;
      }

      id = R.id.ll_resolution;
      LinearLayout llResolution = ViewFinder.find(rootView, id);
      if (llResolution == null) {
        break missingId;
      }

      id = R.id.rl_play_list;
      RelativeLayout rlPlayList = ViewFinder.find(rootView, id);
      if (rlPlayList == null) {
        break missingId;
      }

      id = R.id.tv_format;
      TextView tvFormat = ViewFinder.find(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView tvResolution = ViewFinder.find(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewFinder.find(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = ViewFinder.find(rootView, id);
      if (tvVideoType == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a different root type throws
      // ClassCastException even after all nine lookups succeed.
      return new ExoVideoListItemBinding((FrameLayout) rootView, exoResolutionCheck, exoResolutionText,
          llResolution, rlPlayList, tvFormat, tvResolution, tvTime, tvTitle, tvVideoType);
    }
    // For example, if only tv_time is missing, the six earlier lookups succeed, id is left at
    // tv_time, and the message names that id in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
