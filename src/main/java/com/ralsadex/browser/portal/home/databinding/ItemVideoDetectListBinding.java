/*
 * Inflates or wraps the item_video_detect_list layout and keeps typed references to its icon, name
 * and operate views. Both inflate overloads end in bind, which looks up each child by id and
 * builds the holder only once all three are found; getRoot then returns the RelativeLayout root
 * for use in a view hierarchy.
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

public final class ItemVideoDetectListBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final TextView bookmarkName;

  @NonNull
  public final ImageView itemOperate;

  private ItemVideoDetectListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookmarkIcon, @NonNull TextView bookmarkName,
      @NonNull ImageView itemOperate) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkName = bookmarkName;
    this.itemOperate = itemOperate;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemVideoDetectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ItemVideoDetectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params, and attaching happens
    // below; if attachToParent is true and parent is null, the addView call fails.
    View root = inflater.inflate(R.layout.item_video_detect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVideoDetectListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      // Lookups stop at the first missing view. For example, if bookmark_icon is found but
      // bookmark_name is not, id still holds R.id.bookmark_name when the block is left, so that
      // name is reported.
      id = R.id.bookmark_icon;
      ImageView bookmarkIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.bookmark_name;
      TextView bookmarkName = (TextView) ViewFinder.findChildView(rootView, id);
      if (bookmarkName == null) {
        break missingId;
      }

      id = R.id.item_operate;
      ImageView itemOperate = (ImageView) ViewFinder.findChildView(rootView, id);
      if (itemOperate == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // here.
      return new ItemVideoDetectListBinding((RelativeLayout) rootView, bookmarkIcon, bookmarkName,
          itemOperate);
    }
    String resourceName;
    // getResourceName turns the int id into its full package:type/entry name for the message.
    resourceName = rootView.getResources().getResourceName(id);
    BindingErrors.throwNullPointer("Missing required view with ID: ".concat(resourceName));
    // Reached only if the error helper returns instead of throwing, in which case the caller gets
    // null.
    return null;
  }
}
