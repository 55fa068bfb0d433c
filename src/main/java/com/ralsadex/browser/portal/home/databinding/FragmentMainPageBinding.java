/*
 * Binding base class for fragment_main_page. It exposes a loading view, the columns RecyclerView
 * and a ViewStubProxy for a stub, plus a MainPageViewModel slot that a subclass sets. The static
 * inflate and bind factories all reach the ViewDataBinding helpers with this layout id, and the
 * non-deprecated ones pass a null component.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.viewmodel.MainPageViewModel;
import com.ralsadex.uicompat.TCLLoading;

import unnamed.DataBinderMapperHolder;
import androidx.databinding.ViewStubProxy;

public abstract class FragmentMainPageBinding extends ViewDataBinding {

  public final TCLLoading loadingAnimation;

  public final RecyclerView rvColumns;

  /**
   * A proxy rather than the stub view itself, because the stub is swapped out when it inflates;
   * the inflated view and its binding are reached through this proxy.
   */
  public final ViewStubProxy vsEmptyFragment;

  /**
   * Null until a subclass's setViewmodel assigns it; getViewmodel just returns whatever is stored.
   */
  protected MainPageViewModel mViewmodel;

  /**
   * The views are found in the tree before this runs; the constructor only stores them.
   */
  public FragmentMainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TCLLoading loadingAnimation, RecyclerView rvColumns, ViewStubProxy vsEmptyFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.rvColumns = rvColumns;
    this.vsEmptyFragment = vsEmptyFragment;
  }

  public abstract void setViewmodel(MainPageViewModel viewmodel);

  public MainPageViewModel getViewmodel() {
    return mViewmodel;
  }

  public static FragmentMainPageBinding inflate(LayoutInflater inflater) {
    // touches the default mapper so its holder is initialised
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Two-argument form with a null component, which yields a detached root with no parent.
    return inflate(inflater, null);
  }

  public static FragmentMainPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // When attachToRoot is false, root only supplies layout params for the inflated tree.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentMainPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The component argument is forwarded as is; the public, non-deprecated paths always supply
    // null.
    return ViewDataBinding.<FragmentMainPageBinding>inflateInternal(inflater, R.layout.fragment_main_page, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMainPageBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentMainPageBinding>inflateInternal(inflater, R.layout.fragment_main_page, null, false, component);
  }

  public static FragmentMainPageBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // The view has to be the root of a fragment_main_page tree, since the layout id below is
    // fixed.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentMainPageBinding bind(View view, Object component) {
    // The cast narrows the general ViewDataBinding the base bind returns.
    return (FragmentMainPageBinding)bind(component, view, R.layout.fragment_main_page);
  }
}
