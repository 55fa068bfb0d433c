/*
 * Wraps the bookmark fragment layout as a typed object. The layout's list and empty-state stub are
 * exposed as final fields, and a view model reference is kept for a concrete subclass to set.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_book_mark. That call builds the concrete binding,
 * whose constructor fills the fields.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel;

import unnamed.DataBinderMapperHolder;
import androidx.databinding.ViewStubProxy;

public abstract class FragmentBookMarkBinding extends ViewDataBinding {
  public final RecyclerView rvList;

  /**
   * Wraps the empty-bookmark ViewStub. The empty-state view exists only after the stub is
   * inflated, so reach it through this proxy instead of keeping a direct view reference.
   */
  public final ViewStubProxy vsEmptyBookmark;

  /**
   * Holds whatever the subclass's setViewModel last stored, and is null before that.
   */
  protected BookMarkViewModel mViewModel;

  public FragmentBookMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, ViewStubProxy vsEmptyBookmark) {
    // The local field count sizes the base class's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.vsEmptyBookmark = vsEmptyBookmark;
  }

  public abstract void setViewModel(BookMarkViewModel viewModel);

  public BookMarkViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentBookMarkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the holder class is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Passes a null component to the four-argument overload, which keeps the caller's parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentBookMarkBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // The two-argument overload inflates with no parent and never attaches, so the caller must add
    // the root view itself.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentBookMarkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentBookMarkBinding>inflateInternal(inflater, R.layout.fragment_book_mark, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentBookMarkBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentBookMarkBinding>inflateInternal(inflater, R.layout.fragment_book_mark, null, false, component);
  }

  public static FragmentBookMarkBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Binds a view already inflated from fragment_book_mark; the view must come from that layout.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentBookMarkBinding bind(View view, Object component) {
    return (FragmentBookMarkBinding)bind(component, view, R.layout.fragment_book_mark);
  }
}
