/*
 * View-binding holder for the book_marks_item layout, which gives typed access to a bookmark's
 * icon, link text, name text and an operation icon under a RelativeLayout root. inflate creates
 * the views without attaching, optionally adds the root to the parent, then calls bind. bind
 * checks four ids in a fixed order and reports the first one missing through BindingErrors.fail.
 */
package com.ralsadex.iptv.databinding;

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

public final class BookMarksItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final TextView bookmarkLink;

  @NonNull
  public final TextView bookmarkName;

  @NonNull
  public final ImageView itemOperate;

  /**
   * Only bind calls this, after confirming that all four views exist.
   */
  private BookMarksItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookmarkIcon,
      @NonNull TextView bookmarkLink, @NonNull TextView bookmarkName,
      @NonNull ImageView itemOperate) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkLink = bookmarkLink;
    this.bookmarkName = bookmarkName;
    this.itemOperate = itemOperate;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BookMarksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BookMarksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; addView below does the
    // attaching, so the root view is what bind receives.
    View root = inflater.inflate(R.layout.book_marks_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of book_marks_item, because the constructor call
   * casts it.
   */
  public static BookMarksItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup, so the error path below names the exact view that was
      // missing, e.g. R.id.bookmark_link if only that one is absent.
      id = R.id.bookmark_icon;
      ImageView bookmarkIcon = ViewFinder.find(rootView, R.id.bookmark_icon);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.bookmark_link;
      TextView bookmarkLink = ViewFinder.find(rootView, R.id.bookmark_link);
      if (bookmarkLink == null) {
        break missingId;
      }

      id = R.id.bookmark_name;
      TextView bookmarkName = ViewFinder.find(rootView, R.id.bookmark_name);
      if (bookmarkName == null) {
        break missingId;
      }

      id = R.id.item_operate;
      ImageView itemOperate = ViewFinder.find(rootView, R.id.item_operate);
      if (itemOperate == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new BookMarksItemBinding((RelativeLayout) rootView, bookmarkIcon, bookmarkLink,
          bookmarkName, itemOperate);
    }
    // The message uses the resource name of the missing id, e.g. "Missing required view with ID: "
    // followed by the package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // null is returned only if BindingErrors.fail returns normally.
    return null;
  }
}
