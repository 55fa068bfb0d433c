/*
 * Abstract data-binding holder for the activity_play_podcast layout. It exposes eight views as
 * final fields: background and episode posters, episode and program names, the program row, a
 * navigation icon, the player root and a loading animation. It also holds a PlayPodcastViewModel
 * that the concrete subclass assigns through the abstract setViewModel and getViewModel returns.
 * Every inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, both with this layout's ID, passing a null component when none is given.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.PlayPodcastViewModel;
import com.ralsadex.uicompat.TCLLoading;

import unnamed.DataBinderMapperHolder;

public abstract class ActivityPlayPodcastBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundPoster;

  @NonNull
  public final TextView episodeName;

  @NonNull
  public final ImageView episodePoster;

  /**
   * Typed as plain View, so callers get no widget-specific API for it without a cast.
   */
  @NonNull
  public final View iconNavigate;

  @NonNull
  public final RelativeLayout layoutPodcastPlayer;

  @NonNull
  public final LinearLayout llProgram;

  @NonNull
  public final TCLLoading loadingAnimation;

  @NonNull
  public final TextView programName;

  /**
   * Null until setViewModel is called; written only by the subclass.
   */
  protected PlayPodcastViewModel mViewModel;

  /**
   * The subclass passes views in this parameter order, which differs from the order of their slots
   * in its bindings array.
   */
  public ActivityPlayPodcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundPoster, TextView episodeName, ImageView episodePoster, View iconNavigate,
      RelativeLayout layoutPodcastPlayer, LinearLayout llProgram, TCLLoading loadingAnimation,
      TextView programName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundPoster = backgroundPoster;
    this.episodeName = episodeName;
    this.episodePoster = episodePoster;
    this.iconNavigate = iconNavigate;
    this.layoutPodcastPlayer = layoutPodcastPlayer;
    this.llProgram = llProgram;
    this.loadingAnimation = loadingAnimation;
    this.programName = programName;
  }

  public abstract void setViewModel(@Nullable PlayPodcastViewModel viewModel);

  @Nullable
  public PlayPodcastViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPlayPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityPlayPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Passes a null component, reaching the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityPlayPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayPodcastBinding>inflateInternal(inflater, R.layout.activity_play_podcast, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPlayPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayPodcastBinding>inflateInternal(inflater, R.layout.activity_play_podcast, null, false, component);
  }

  @NonNull
  public static ActivityPlayPodcastBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityPlayPodcastBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_play_podcast; otherwise the returned binding is
    // of another type and the cast throws.
    return (ActivityPlayPodcastBinding)bind(component, view, R.layout.activity_play_podcast);
  }
}
