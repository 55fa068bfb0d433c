/*
 * Gives typed access to the entrance layout's views, which are a root constraint layout, a title
 * text view and two frame layouts, along with a view model slot. The inflate and bind methods all
 * end in ViewDataBinding calls carrying this layout's resource id. The short forms pass a null
 * component to the deprecated forms. The concrete subclass fills the final fields once, from slots
 * of its bindings array.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.IptvEntranceViewModel;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.DataBinderMapperHolder;

public abstract class ActivityIptvEntranceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bookMark;

  @NonNull
  public final TCLTextView portalHomeViewTvTitle;

  @NonNull
  public final FrameLayout tbAddIptv;

  @NonNull
  public final FrameLayout tbWathcIptv;

  /**
   * Null until setViewModel stores one, and getViewModel returns it unchanged.
   */
  @Bindable
  protected IptvEntranceViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding as the count of watched observable fields.
   */
  public ActivityIptvEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bookMark, TCLTextView portalHomeViewTvTitle, FrameLayout tbAddIptv,
      FrameLayout tbWathcIptv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookMark = bookMark;
    this.portalHomeViewTvTitle = portalHomeViewTvTitle;
    this.tbAddIptv = tbAddIptv;
    this.tbWathcIptv = tbWathcIptv;
  }

  public abstract void setViewModel(@Nullable IptvEntranceViewModel viewModel);

  @Nullable
  public IptvEntranceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIptvEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure data binding is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // A null component means no custom binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityIptvEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure data binding is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Reaches the two-argument overload, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityIptvEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id and returns the binding made for the new tree. It attaches to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityIptvEntranceBinding>inflateInternal(inflater, R.layout.activity_iptv_entrance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIptvEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIptvEntranceBinding>inflateInternal(inflater, R.layout.activity_iptv_entrance, null, false, component);
  }

  public static ActivityIptvEntranceBinding bind(@NonNull View view) {
    // Reading the mapper makes sure data binding is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityIptvEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityIptvEntranceBinding)bind(component, view, R.layout.activity_iptv_entrance);
  }
}
