/*
 * Declares the typed binding for the activity_browse layout: it exposes the layout's root
 * RelativeLayout, two VirtualCursorLayout views, a ViewStubProxy and the BrowserViewModel
 * variable. Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_browse, and these hand back the generated subclass that fills the fields.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;
import com.ralsadex.browser.view.VirtualCursorLayout;

import unnamed.DataBinderMapperHolder;
import androidx.databinding.ViewStubProxy;

public abstract class ActivityBrowseBinding extends ViewDataBinding {
  public final VirtualCursorLayout cursorLayout;

  public final VirtualCursorLayout flVideoContainer;

  public final RelativeLayout portalBrowseWebContainerRoot;

  public final ViewStubProxy vsScrollMiddle;

  /**
   * Holds the last model passed to the subclass's setViewModel, and getViewModel returns it
   * unchanged; it is null until a model is set.
   */
  protected BrowserViewModel mViewModel;

  public ActivityBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VirtualCursorLayout cursorLayout, VirtualCursorLayout flVideoContainer,
      RelativeLayout portalBrowseWebContainerRoot, ViewStubProxy vsScrollMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cursorLayout = cursorLayout;
    this.flVideoContainer = flVideoContainer;
    this.portalBrowseWebContainerRoot = portalBrowseWebContainerRoot;
    this.vsScrollMiddle = vsScrollMiddle;
  }

  public abstract void setViewModel(BrowserViewModel viewModel);

  public BrowserViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityBrowseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // touching the mapper makes sure the default binder mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Passes a null component, so the default binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityBrowseBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Chains to inflate(inflater, null), which inflates with no parent and attachToRoot false, so
    // the caller must add the returned root to a view tree.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityBrowseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityBrowseBinding>inflateInternal(inflater, R.layout.activity_browse, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityBrowseBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityBrowseBinding>inflateInternal(inflater, R.layout.activity_browse, null, false, component);
  }

  public static ActivityBrowseBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Binds to a view of this layout that is already inflated, rather than inflating a new one,
    // again with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityBrowseBinding bind(View view, Object component) {
    return (ActivityBrowseBinding)bind(component, view, R.layout.activity_browse);
  }
}
