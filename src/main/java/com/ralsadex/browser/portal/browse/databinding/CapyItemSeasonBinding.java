/*
 * Binds the capy_item_season layout to its FrameLayout root and one season-name TextView. inflate
 * creates the layout unattached, adds it to the parent if asked, and calls bind. If tv_season_name
 * is absent, bind reports its resource name and returns null.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class CapyItemSeasonBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSeasonName;

  private CapyItemSeasonBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSeasonName) {
    this.rootView = rootView;
    this.tvSeasonName = tvSeasonName;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CapyItemSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CapyItemSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.capy_item_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CapyItemSeasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the only id that can ever be reported is tv_season_name.
    missingId: {
      id = R.id.tv_season_name;
      TextView tvSeasonName = ViewFinder.find(rootView, id);
      if (tvSeasonName == null) {
        break missingId;
      }

      // The root of the layout must be a FrameLayout, otherwise this cast throws
      // ClassCastException.
      return new CapyItemSeasonBinding((FrameLayout) rootView, tvSeasonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
