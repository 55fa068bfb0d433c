/*
 * Gives typed access to the category-list layout, which has a horizontal grid for tabs, two
 * buttons, a title and a vertical grid, plus a view model slot. Unlike the other layouts here, its
 * root view is not one of these fields, because the concrete subclass keeps the root privately.
 * The inflate and bind overloads all end in ViewDataBinding calls with this layout's resource id.
 * The short forms pass a null component.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.M3uCategoryViewModel;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.DataBinderMapperHolder;

public abstract class ActivityM3uCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalGridView portalIptvHGvTabLayout;

  @NonNull
  public final TCLButton portalIptvRlBookmark;

  @NonNull
  public final TCLButton portalIptvRlSearch;

  @NonNull
  public final TCLTextView portalIptvTvTitle;

  @NonNull
  public final VerticalGridView portalIptvVgv;

  /**
   * Null until setViewModel stores it, and getViewModel returns it as is.
   */
  @Bindable
  protected M3uCategoryViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the count of watched observable fields.
   */
  public ActivityM3uCategoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalGridView portalIptvHGvTabLayout,
      TCLButton portalIptvRlBookmark, TCLButton portalIptvRlSearch, TCLTextView portalIptvTvTitle,
      VerticalGridView portalIptvVgv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.portalIptvHGvTabLayout = portalIptvHGvTabLayout;
    this.portalIptvRlBookmark = portalIptvRlBookmark;
    this.portalIptvRlSearch = portalIptvRlSearch;
    this.portalIptvTvTitle = portalIptvTvTitle;
    this.portalIptvVgv = portalIptvVgv;
  }

  public abstract void setViewModel(@Nullable M3uCategoryViewModel viewModel);

  @Nullable
  public M3uCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityM3uCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure data binding is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // A null component means no custom binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityM3uCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure data binding is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Reaches the two-argument overload, inflating with no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityM3uCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id and returns the binding for the new tree. It attaches to root only
    // when asked.
    return ViewDataBinding.<ActivityM3uCategoryListBinding>inflateInternal(inflater, R.layout.activity_m3u_category_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityM3uCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityM3uCategoryListBinding>inflateInternal(inflater, R.layout.activity_m3u_category_list, null, false, component);
  }

  public static ActivityM3uCategoryListBinding bind(@NonNull View view) {
    // Reading the mapper makes sure data binding is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityM3uCategoryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityM3uCategoryListBinding)bind(component, view, R.layout.activity_m3u_category_list);
  }
}
