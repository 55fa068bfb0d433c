/*
 * Abstract data-binding holder for the activity_play_capy_video layout. It exposes the loading
 * animation, player view and title as final fields and holds a PlayCapyVideoViewModel for the
 * layout. The viewmodel is written only through the abstract setViewmodel, which the concrete
 * subclass implements, and read back through getViewmodel. The static inflate and bind overloads
 * all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID; those
 * without a component pass null.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.PlayCapyVideoViewModel;
import com.ralsadex.common.view.MarqueeTextView;
import com.ralsadex.uicompat.TCLLoading;

import unnamed.DataBinderMapperHolder;

public abstract class ActivityPlayCapyVideoBinding extends ViewDataBinding {
  @NonNull
  public final TCLLoading loadingAnimation;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MarqueeTextView tvTitle;

  /**
   * Protected so the subclass's setViewmodel can assign it; null until a viewmodel is set.
   */
  protected PlayCapyVideoViewModel mViewmodel;

  public ActivityPlayCapyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TCLLoading loadingAnimation, PlayerView playerView, MarqueeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.playerView = playerView;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which also reaches it through setVariable when a viewmodel is set
   * by variable ID.
   */
  public abstract void setViewmodel(@Nullable PlayCapyVideoViewModel viewmodel);

  @Nullable
  public PlayCapyVideoViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityPlayCapyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Same as the three-argument form with no parent and no attachment, reached via the component
    // overload with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityPlayCapyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityPlayCapyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayCapyVideoBinding>inflateInternal(inflater, R.layout.activity_play_capy_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPlayCapyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayCapyVideoBinding>inflateInternal(inflater, R.layout.activity_play_capy_video, null, false, component);
  }

  @NonNull
  public static ActivityPlayCapyVideoBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityPlayCapyVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view came from this layout, so that the library returns an
    // ActivityPlayCapyVideoBinding.
    return (ActivityPlayCapyVideoBinding)bind(component, view, R.layout.activity_play_capy_video);
  }
}
