/*
 * View-binding holder for the book_marks_dir_item layout, with no observable data. inflate always
 * inflates without attaching and adds the root to the parent by hand only when asked. bind looks
 * up five required child views one by one; the first missing one stops the search and is reported
 * through BindingErrors.fail with its resource name. On success every field holds a found view,
 * and getRoot returns the ConstraintLayout that bind received.
 */
package com.ralsadex.iptv.databinding;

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

public final class BookMarksDirItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icFile;

  @NonNull
  public final ImageView icRight;

  @NonNull
  public final ImageView itemOperate;

  @NonNull
  public final TextView tvDirDate;

  @NonNull
  public final TextView tvDirName;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private BookMarksDirItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icFile,
      @NonNull ImageView icRight, @NonNull ImageView itemOperate, @NonNull TextView tvDirDate,
      @NonNull TextView tvDirName) {
    this.rootView = rootView;
    this.icFile = icFile;
    this.icRight = icRight;
    this.itemOperate = itemOperate;
    this.tvDirDate = tvDirDate;
    this.tvDirName = tvDirName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BookMarksDirItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BookMarksDirItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and the root
    // returned is the inflated view rather than parent.
    View root = inflater.inflate(R.layout.book_marks_dir_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind, not inflate, checks the views, so a layout without one of the ids fails here.
    return bind(root);
  }

  public static BookMarksDirItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing lookup jump past the constructor to the error path below.
    missingId: {
      // id is set before each lookup, so after a break it names the first view not found. For
      // example, if ic_right is absent, the message ends with the resource name of R.id.ic_right.
      id = R.id.ic_file;
      ImageView icFile = ViewFinder.find(rootView, R.id.ic_file);
      if (icFile == null) {
        break missingId;
      }

      id = R.id.ic_right;
      ImageView icRight = ViewFinder.find(rootView, R.id.ic_right);
      if (icRight == null) {
        break missingId;
      }

      id = R.id.item_operate;
      ImageView itemOperate = ViewFinder.find(rootView, R.id.item_operate);
      if (itemOperate == null) {
        break missingId;
      }

      id = R.id.tv_dir_date;
      TextView tvDirDate = ViewFinder.find(rootView, R.id.tv_dir_date);
      if (tvDirDate == null) {
        break missingId;
      }

      id = R.id.tv_dir_name;
      TextView tvDirName = ViewFinder.find(rootView, R.id.tv_dir_name);
      if (tvDirName == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, or it throws ClassCastException.
      return new BookMarksDirItemBinding((ConstraintLayout) rootView, icFile, icRight, itemOperate,
          tvDirDate, tvDirName);
    }
    // getResourceName returns the full "package:type/entry" form, which makes the error message
    // name the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingErrors.fail returns; the caller then receives null.
    return null;
  }
}
