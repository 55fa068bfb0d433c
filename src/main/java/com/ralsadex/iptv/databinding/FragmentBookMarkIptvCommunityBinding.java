/*
 * Wraps the community bookmark fragment layout as a typed object. It exposes a vertical stream
 * grid, a loading view, two spinners and an empty-state stub as final fields, and keeps a view
 * model reference for a concrete subclass to set. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_book_mark_iptv_community. The concrete binding built there fills every field
 * through this constructor, so the fields are non-null once construction ends.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel;
import com.ralsadex.common.view.SpinnerView;
import com.ralsadex.uicompat.TCLLoading;

import unnamed.DataBinderMapperHolder;
import androidx.databinding.ViewStubProxy;

public abstract class FragmentBookMarkIptvCommunityBinding extends ViewDataBinding {
  public final VerticalGridView gridviewStream;

  public final TCLLoading loadingView;

  /**
   * The category and country spinners share one type, so they are told apart only by field name;
   * the subclass must pass each one in its own constructor position.
   */
  public final SpinnerView spinnerCategory;

  public final SpinnerView spinnerCountry;

  /**
   * Wraps the empty-bookmark ViewStub. The view it inflates exists only after inflation, so reach
   * it through this proxy.
   */
  public final ViewStubProxy vsEmptyBookmark;

  /**
   * Holds whatever the subclass's setViewModel last stored, and is null before that.
   */
  protected BookMarkViewModel mViewModel;

  public FragmentBookMarkIptvCommunityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VerticalGridView gridviewStream, TCLLoading loadingView,
      SpinnerView spinnerCategory, SpinnerView spinnerCountry, ViewStubProxy vsEmptyBookmark) {
    // The local field count sizes the base class's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.gridviewStream = gridviewStream;
    this.loadingView = loadingView;
    this.spinnerCategory = spinnerCategory;
    this.spinnerCountry = spinnerCountry;
    this.vsEmptyBookmark = vsEmptyBookmark;
  }

  public abstract void setViewModel(BookMarkViewModel viewModel);

  public BookMarkViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentBookMarkIptvCommunityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the holder class is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Passes a null component to the four-argument overload, which keeps the caller's parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentBookMarkIptvCommunityBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // The two-argument overload inflates with no parent and never attaches, so the caller adds the
    // root view itself.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentBookMarkIptvCommunityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentBookMarkIptvCommunityBinding>inflateInternal(inflater, R.layout.fragment_book_mark_iptv_community, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentBookMarkIptvCommunityBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentBookMarkIptvCommunityBinding>inflateInternal(inflater, R.layout.fragment_book_mark_iptv_community, null, false, component);
  }

  public static FragmentBookMarkIptvCommunityBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Binds a view already inflated from fragment_book_mark_iptv_community; a view from another
    // layout will not match.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentBookMarkIptvCommunityBinding bind(View view,
      Object component) {
    return (FragmentBookMarkIptvCommunityBinding)bind(component, view, R.layout.fragment_book_mark_iptv_community);
  }
}
