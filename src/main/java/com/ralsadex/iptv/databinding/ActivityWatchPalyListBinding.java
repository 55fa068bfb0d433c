/*
 * Abstract binding for the activity_watch_paly_list layout. It exposes the title text, delete and
 * add-playlist buttons, the outer layout, a loading indicator, a RecyclerView for playlists and a
 * ViewStubProxy for an empty view that is inflated later. A WatchPlayViewModel reference is filled
 * in by subclasses. Callers obtain an instance through the inflate or bind factories, which
 * resolve the concrete class from R.layout.activity_watch_paly_list through ViewDataBinding and
 * the mapper that DataBinderMapperHolder sets up.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.WatchPlayViewModel;
import com.ralsadex.uicompat.TCLLoading;

import unnamed.DataBinderMapperHolder;
import androidx.databinding.ViewStubProxy;

public abstract class ActivityWatchPalyListBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnAddPlaylist;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final RelativeLayout layoutIptvPlaylist;

  @NonNull
  public final TCLLoading loading;

  /**
   * Holds whatever the subclass's setViewModel received, including null. Nothing in this class
   * writes it.
   */
  protected WatchPlayViewModel mViewModel;

  @NonNull
  public final RecyclerView rvIptvPlaylist;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ViewStubProxy vsEmptyView;

  /**
   * The argument order must match the casts in the concrete constructor. vsEmptyView is a proxy,
   * so its inflated view and binding exist only after the stub inflates.
   */
  public ActivityWatchPalyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAddPlaylist, TextView btnDelete,
      RelativeLayout layoutIptvPlaylist, TCLLoading loading, RecyclerView rvIptvPlaylist,
      TextView textTitle, ViewStubProxy vsEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPlaylist = btnAddPlaylist;
    this.btnDelete = btnDelete;
    this.layoutIptvPlaylist = layoutIptvPlaylist;
    this.loading = loading;
    this.rvIptvPlaylist = rvIptvPlaylist;
    this.textTitle = textTitle;
    this.vsEmptyView = vsEmptyView;
  }

  /**
   * Implemented by the concrete binding, which also receives the viewModel variable through
   * setVariable.
   */
  public abstract void setViewModel(@Nullable WatchPlayViewModel viewModel);

  @Nullable
  public WatchPlayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWatchPalyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the field initializes the mapper holder
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Delegates with a null component, so the resulting binding has no DataBindingComponent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityWatchPalyListBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the field initializes the mapper holder
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Passing only the inflater means no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityWatchPalyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the mapper creates for this
    // layout id.
    return ViewDataBinding.<ActivityWatchPalyListBinding>inflateInternal(inflater, R.layout.activity_watch_paly_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWatchPalyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add getRoot to a container
    // itself.
    return ViewDataBinding.<ActivityWatchPalyListBinding>inflateInternal(inflater, R.layout.activity_watch_paly_list, null, false, component);
  }

  public static ActivityWatchPalyListBinding bind(@NonNull View view) {
    // reading the field initializes the mapper holder
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Reuses the deprecated overload with a null component, after the mapper holder has been read.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityWatchPalyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_watch_paly_list, since the binding
    // class is chosen by layout id.
    return (ActivityWatchPalyListBinding)bind(component, view, R.layout.activity_watch_paly_list);
  }
}
