/*
 * Wraps the IPTV content fragment layout as a typed object. It exposes a title text, two text
 * views, two horizontal grids and one vertical grid as final fields, and keeps a view model
 * reference for a concrete subclass to set. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_iptv_content. The
 * concrete binding built there fills the fields through this constructor. Unlike the bookmark
 * bindings, this layout has no view stub, so every field refers to a view that exists once
 * inflation ends.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.IptvContentViewModel;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentIptvContentBinding extends ViewDataBinding {
  /**
   * Declared as a plain TextView, so only TextView methods are reachable without a cast.
   */
  public final TextView btnBookmark;

  public final TextView btnSearch;

  public final HorizontalGridView gridviewCategory;

  /**
   * The one vertical grid among the three; the type and category grids scroll horizontally.
   */
  public final VerticalGridView gridviewStream;

  public final HorizontalGridView gridviewType;

  public final TextView textTitle;

  /**
   * Holds whatever the subclass's setViewModel last stored, and is null before that.
   */
  protected IptvContentViewModel mViewModel;

  public FragmentIptvContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBookmark, TextView btnSearch, HorizontalGridView gridviewCategory,
      VerticalGridView gridviewStream, HorizontalGridView gridviewType, TextView textTitle) {
    // The local field count sizes the base class's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBookmark = btnBookmark;
    this.btnSearch = btnSearch;
    this.gridviewCategory = gridviewCategory;
    this.gridviewStream = gridviewStream;
    this.gridviewType = gridviewType;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(IptvContentViewModel viewModel);

  public IptvContentViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentIptvContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the holder class is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Passes a null component to the four-argument overload, which keeps the caller's parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentIptvContentBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // The two-argument overload inflates with no parent and never attaches, so the caller adds the
    // root view itself.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentIptvContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentIptvContentBinding>inflateInternal(inflater, R.layout.fragment_iptv_content, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentIptvContentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentIptvContentBinding>inflateInternal(inflater, R.layout.fragment_iptv_content, null, false, component);
  }

  public static FragmentIptvContentBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Binds a view already inflated from fragment_iptv_content.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentIptvContentBinding bind(View view, Object component) {
    return (FragmentIptvContentBinding)bind(component, view, R.layout.fragment_iptv_content);
  }
}
