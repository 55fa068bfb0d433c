/*
 * Wraps the IPTV play fragment layout as a typed object. It exposes a player view, three vertical
 * grids, two background views, a loading view and a switch stub as final fields, and keeps a view
 * model reference for a concrete subclass to set. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_iptv_play. The
 * concrete binding built there fills the fields through this constructor. The stub is the only
 * field whose view may not exist yet after inflation.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.IptvContentViewModel;
import com.ralsadex.uicompat.TCLLoading;

import unnamed.DataBinderMapperHolder;
import androidx.databinding.ViewStubProxy;

public abstract class FragmentIptvPlayBinding extends ViewDataBinding {
  public final VerticalGridView gridviewCategory;

  public final VerticalGridView gridviewStream;

  /**
   * The two background fields are plain Views, so only View methods are reachable without a cast.
   */
  public final View gridviewStreamBg1;

  public final View gridviewStreamBg2;

  public final VerticalGridView gridviewType;

  public final TCLLoading loadingView;

  /**
   * ExoPlayer's PlayerView from the layout; this binding only holds the reference and does not
   * attach a player.
   */
  public final PlayerView playerView;

  /**
   * Wraps the switch ViewStub. The view it inflates exists only after inflation, so callers go
   * through the proxy.
   */
  public final ViewStubProxy switchView;

  /**
   * Shares the IptvContentViewModel type with the content fragment binding, and is null until the
   * subclass's setViewModel stores one.
   */
  protected IptvContentViewModel mViewModel;

  public FragmentIptvPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalGridView gridviewCategory, VerticalGridView gridviewStream, View gridviewStreamBg1,
      View gridviewStreamBg2, VerticalGridView gridviewType, TCLLoading loadingView,
      PlayerView playerView, ViewStubProxy switchView) {
    // The local field count sizes the base class's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.gridviewCategory = gridviewCategory;
    this.gridviewStream = gridviewStream;
    this.gridviewStreamBg1 = gridviewStreamBg1;
    this.gridviewStreamBg2 = gridviewStreamBg2;
    this.gridviewType = gridviewType;
    this.loadingView = loadingView;
    this.playerView = playerView;
    this.switchView = switchView;
  }

  public abstract void setViewModel(IptvContentViewModel viewModel);

  public IptvContentViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentIptvPlayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the holder class is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Passes a null component to the four-argument overload, which keeps the caller's parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentIptvPlayBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // The two-argument overload inflates with no parent and never attaches, so the caller adds the
    // root view itself.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentIptvPlayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentIptvPlayBinding>inflateInternal(inflater, R.layout.fragment_iptv_play, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentIptvPlayBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentIptvPlayBinding>inflateInternal(inflater, R.layout.fragment_iptv_play, null, false, component);
  }

  public static FragmentIptvPlayBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Binds a view already inflated from fragment_iptv_play.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentIptvPlayBinding bind(View view, Object component) {
    return (FragmentIptvPlayBinding)bind(component, view, R.layout.fragment_iptv_play);
  }
}
