/*
 * Abstract data-binding holder for the activity_play_video layout, exposing the resolution button,
 * loading animation, root RelativeLayout and title as final fields and holding a
 * PlayVideoViewModel. The viewmodel is assigned through the abstract setViewmodel implemented by
 * the subclass and read back with getViewmodel. The static inflate overloads converge on
 * ViewDataBinding.inflateInternal and the bind overloads on ViewDataBinding.bind. Each uses this
 * layout's ID and a null component unless one is passed.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.PlayVideoViewModel;
import com.ralsadex.common.view.MarqueeTextView;
import com.ralsadex.uicompat.TCLLoading;

import unnamed.DataBinderMapperHolder;

public abstract class ActivityPlayVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnResolution;

  @NonNull
  public final TCLLoading portalLoadingAnim;

  @NonNull
  public final RelativeLayout shareMain;

  @NonNull
  public final MarqueeTextView tvTitle;

  /**
   * Null until the subclass's setViewmodel assigns it.
   */
  protected PlayVideoViewModel mViewmodel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its tracking of observed fields; the subclass
   * passes 0.
   */
  public ActivityPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnResolution, TCLLoading portalLoadingAnim, RelativeLayout shareMain,
      MarqueeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResolution = btnResolution;
    this.portalLoadingAnim = portalLoadingAnim;
    this.shareMain = shareMain;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewmodel(@Nullable PlayVideoViewModel viewmodel);

  @Nullable
  public PlayVideoViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Delegates to the component overload with no parent and a null component, so the root is not
    // attached anywhere.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_play_video; root supplies layout parameters, and the view is
    // added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityPlayVideoBinding>inflateInternal(inflater, R.layout.activity_play_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayVideoBinding>inflateInternal(inflater, R.layout.activity_play_video, null, false, component);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityPlayVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayVideoBinding)bind(component, view, R.layout.activity_play_video);
  }
}
