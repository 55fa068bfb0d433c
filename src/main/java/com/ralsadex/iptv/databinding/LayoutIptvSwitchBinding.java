/*
 * Holds typed references to the views of the IPTV switch layout, along with a bindable
 * PlayIptvViewModel variable. The views are a media image, next and previous images, a title text
 * and the root LinearLayout. Callers get an instance through the static inflate or bind methods.
 * The public overloads first read DataBinderMapperHolder.mapper and then call the deprecated
 * overloads. Those pass an optional binding component, with R.layout.layout_iptv_switch, to
 * ViewDataBinding.inflateInternal or to the ViewDataBinding bind lookup. A concrete subclass
 * supplies setViewModel and the rebinding work.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.PlayIptvViewModel;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.DataBinderMapperHolder;

public abstract class LayoutIptvSwitchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout llSwitchIptv;

  @NonNull
  public final TCLTextView portalMediaTitle;

  /**
   * Backing field for the bindable view-model variable. It is protected so the subclass can store
   * into it from setViewModel. getViewModel reads it back and returns null until a model has been
   * set.
   */
  @Bindable
  protected PlayIptvViewModel mViewModel;

  /**
   * Stores views that are already located as final fields. The local field count goes straight to
   * ViewDataBinding, and the concrete subclass passes 0.
   */
  public LayoutIptvSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMedia, ImageView ivNext, ImageView ivPrevious, LinearLayout llSwitchIptv,
      TCLTextView portalMediaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMedia = ivMedia;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.llSwitchIptv = llSwitchIptv;
    this.portalMediaTitle = portalMediaTitle;
  }

  /**
   * The subclass decides how the model is stored; getViewModel below reads it from mViewModel.
   */
  public abstract void setViewModel(@Nullable PlayIptvViewModel viewModel);

  @Nullable
  public PlayIptvViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutIptvSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the binding mapper is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutIptvSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands this class's layout id to ViewDataBinding.inflateInternal, so the object returned is
    // whatever binding the mapper resolves for that layout.
    return ViewDataBinding.<LayoutIptvSwitchBinding>inflateInternal(inflater, R.layout.layout_iptv_switch, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIptvSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure the binding mapper is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutIptvSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutIptvSwitchBinding>inflateInternal(inflater, R.layout.layout_iptv_switch, null, false, component);
  }

  public static LayoutIptvSwitchBinding bind(@NonNull View view) {
    // Reading the mapper makes sure the binding mapper is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static LayoutIptvSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper resolving R.layout.layout_iptv_switch to a
    // LayoutIptvSwitchBinding subclass, so the view passed in must be the root of that layout.
    return (LayoutIptvSwitchBinding)bind(component, view, R.layout.layout_iptv_switch);
  }
}
