/*
 * Wraps the media search-result layout under a ConstraintLayout root. bind finds eight required
 * children: a watch-now label and its LinearLayout, the poster image, a RecyclerView for the
 * series list, and four text fields. Both inflate overloads end in bind, and bind is the only path
 * to the private constructor. Every field is final and is filled from a non-null lookup, so a
 * returned binding exposes all eight views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class TvItemSearchResultMediaBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnWatchNow;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final LinearLayout llWatchNow;

  @NonNull
  public final RecyclerView rvSeriesList;

  @NonNull
  public final TextView tvAboutInfo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDomain;

  @NonNull
  public final TextView tvTitle;

  private TvItemSearchResultMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnWatchNow, @NonNull ImageView ivPoster,
      @NonNull LinearLayout llWatchNow, @NonNull RecyclerView rvSeriesList,
      @NonNull TextView tvAboutInfo, @NonNull TextView tvDescription, @NonNull TextView tvDomain,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnWatchNow = btnWatchNow;
    this.ivPoster = ivPoster;
    this.llWatchNow = llWatchNow;
    this.rvSeriesList = rvSeriesList;
    this.tvAboutInfo = tvAboutInfo;
    this.tvDescription = tvDescription;
    this.tvDomain = tvDomain;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvItemSearchResultMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemSearchResultMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only reads layout parameters from parent;
    // attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_item_search_result_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemSearchResultMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the view that was
    // not found. The lookups run in the listed order, so the first missing one is the one
    // reported. For example, if btn_watch_now is found but iv_poster is not, the break happens
    // with id equal to R.id.iv_poster. The message then names iv_poster even if tv_title is also
    // missing.
    missingId: {
      id = R.id.btn_watch_now;
      TextView btnWatchNow = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnWatchNow == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ll_watch_now;
      LinearLayout llWatchNow = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llWatchNow == null) {
        break missingId;
      }

      id = R.id.rv_series_list;
      RecyclerView rvSeriesList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvSeriesList == null) {
        break missingId;
      }

      id = R.id.tv_about_info;
      TextView tvAboutInfo = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAboutInfo == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_domain;
      TextView tvDomain = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDomain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all eight lookups returned non-null, and the cast requires the
      // root to be a ConstraintLayout.
      return new TvItemSearchResultMediaBinding((ConstraintLayout) rootView, btnWatchNow, ivPoster,
          llWatchNow, rvSeriesList, tvAboutInfo, tvDescription, tvDomain, tvTitle);
    }
    // getResourceName turns the numeric id left from the failed lookup into its resource name for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // The method still needs a return at its end; this line runs only if BindingErrors.fail
    // returns instead of throwing.
    return null;
  }
}
