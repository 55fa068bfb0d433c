/*
 * Abstract data-binding class for activity_browse_history that holds the bound views and a
 * BrowseHistoryViewModel slot. Its factories go through ViewDataBinding, so the data-binding
 * mapper picks the concrete class. The non-deprecated inflate and bind overloads first read
 * DataBinderMapperHolder.mapper and then delegate to their deprecated twin with a null component,
 * which passes the layout id to ViewDataBinding.inflateInternal or bind. getViewModel returns
 * mViewModel, so what it reports depends on what a subclass's setViewModel writes there.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.viewmodel.BrowseHistoryViewModel;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLLoading;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.DataBinderMapperHolder;
import androidx.databinding.ViewStubProxy;

/**
 * Base binding for activity_browse_history. It exposes the views and a view-model slot, and the
 * Impl fills them in. The empty-state ViewStub is held inside a ViewStubProxy rather than exposed as a plain
 * view.
 */
public abstract class ActivityBrowseHistoryBinding extends ViewDataBinding {
  public final RelativeLayout bookMark;

  public final TCLButton portalHomeBtnDelete;

  public final TCLTextView portalHomeRecycleViewTvTitle;

  public final TCLLoading portalLoadingAnim;

  public final RecyclerView vgList;

  public final ViewStubProxy vsEmptyBookmark;

  /**
   * Null until a subclass's setViewModel stores a model; it is protected so that subclass can
   * write it.
   */
  protected BrowseHistoryViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the view arguments arrive already cast
   * from the subclass's bindings array.
   */
  public ActivityBrowseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RelativeLayout bookMark, TCLButton portalHomeBtnDelete,
                                      TCLTextView portalHomeRecycleViewTvTitle, TCLLoading portalLoadingAnim,
                                      RecyclerView vgList, ViewStubProxy vsEmptyBookmark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookMark = bookMark;
    this.portalHomeBtnDelete = portalHomeBtnDelete;
    this.portalHomeRecycleViewTvTitle = portalHomeRecycleViewTvTitle;
    this.portalLoadingAnim = portalLoadingAnim;
    this.vgList = vgList;
    this.vsEmptyBookmark = vsEmptyBookmark;
  }

  public abstract void setViewModel(BrowseHistoryViewModel viewModel);

  /**
   * Returns whatever was last stored, or null before any model is set.
   */
  public BrowseHistoryViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityBrowseHistoryBinding inflate(LayoutInflater inflater) {
    // Reading the field loads the mapper holder before inflating.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityBrowseHistoryBinding inflate(LayoutInflater inflater, Object component) {
    // The component is passed through with no parent and attachment off, so the new root comes
    // back on its own.
    return (ActivityBrowseHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_browse_history, null, false, component);
  }

  /**
   * parent supplies layout parameters to the inflater, and attach decides whether the root is
   * added to it.
   */
  public static ActivityBrowseHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attach) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, parent, attach, null);
  }

  @Deprecated
  public static ActivityBrowseHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attach, Object component) {
    return (ActivityBrowseHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_browse_history, parent, attach, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityBrowseHistoryBinding bind(View v) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(v, null);
  }

  @Deprecated
  public static ActivityBrowseHistoryBinding bind(View v,
      Object bindingComponent) {
    // The layout id tells ViewDataBinding which generated binding to build for v, and the result
    // is cast back to this base type.
    return (ActivityBrowseHistoryBinding)bind(bindingComponent, v, R.layout.activity_browse_history);
  }
}
