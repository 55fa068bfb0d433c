/*
 * Wraps one season entry of a series list: a FrameLayout root holding a single season-name
 * TextView. The inflate overloads inflate the layout and pass it to bind. bind builds the binding
 * if that child is found and otherwise reports its resource name.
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

public final class TvSeriesSeasonListItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView seasonName;

  private TvSeriesSeasonListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView seasonName) {
    this.rootView = rootView;
    this.seasonName = seasonName;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvSeriesSeasonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvSeriesSeasonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent provide layout parameters only; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.tv_series_season_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvSeriesSeasonListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.season_name;
      TextView seasonName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (seasonName == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new TvSeriesSeasonListItemBinding((FrameLayout) rootView, seasonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
