/*
 * Abstract binding for the activity_play_iptv layout. It holds final references to a player view,
 * a loading animation, the player container, a vertical grid and a ViewStubProxy, plus a
 * PlayIptvViewModel that subclasses assign. The static inflate and bind methods hand the layout id
 * to ViewDataBinding, which builds the matching concrete binding and gives it the located views.
 * The overloads without a component argument first read DataBinderMapperHolder.mapper and then
 * call the deprecated overloads with a null component.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.PlayIptvViewModel;
import com.ralsadex.uicompat.TCLLoading;

import unnamed.DataBinderMapperHolder;
import androidx.databinding.ViewStubProxy;

public abstract class ActivityPlayIptvBinding extends ViewDataBinding {

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TCLLoading portalLoadingAnim;

  @NonNull
  public final RelativeLayout rlPlayer;

  /**
   * Only subclasses assign this, through setViewModel; it stays null until then, and getViewModel
   * returns it unchanged.
   */
  protected PlayIptvViewModel mViewModel;

  @NonNull
  public final VerticalGridView vgReadyPlay;

  @NonNull
  public final ViewStubProxy vsSwitch;

  /**
   * The concrete binding calls this after it has found the views. _localFieldCount tells
   * ViewDataBinding how many observable fields to track, and vsSwitch wraps a ViewStub that may
   * not be inflated yet.
   */
  public ActivityPlayIptvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView, TCLLoading portalLoadingAnim, RelativeLayout rlPlayer,
      VerticalGridView vgReadyPlay, ViewStubProxy vsSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.portalLoadingAnim = portalLoadingAnim;
    this.rlPlayer = rlPlayer;
    this.vgReadyPlay = vgReadyPlay;
    this.vsSwitch = vsSwitch;
  }

  public abstract void setViewModel(@Nullable PlayIptvViewModel viewModel);

  @Nullable
  public PlayIptvViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPlayIptvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the field initializes the mapper holder
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // The null component selects the deprecated four-argument overload, so no DataBindingComponent
    // is supplied.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityPlayIptvBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the field initializes the mapper holder
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // A null root means the layout params of the layout's root are not resolved against a parent,
    // and nothing is attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityPlayIptvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_play_iptv and asks the registered mapper for the
    // binding class of that layout id; attachToRoot works as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityPlayIptvBinding>inflateInternal(inflater, R.layout.activity_play_iptv, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPlayIptvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayIptvBinding>inflateInternal(inflater, R.layout.activity_play_iptv, null, false, component);
  }

  public static ActivityPlayIptvBinding bind(@NonNull View view) {
    // reading the field initializes the mapper holder
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityPlayIptvBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_play_iptv, because bind picks the
    // binding class by that layout id.
    return (ActivityPlayIptvBinding)bind(component, view, R.layout.activity_play_iptv);
  }
}
