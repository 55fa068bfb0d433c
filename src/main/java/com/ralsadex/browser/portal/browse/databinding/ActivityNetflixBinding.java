/*
 * Abstract data-binding holder for the activity_netflix layout, exposing its cursor layout,
 * loading animation, root RelativeLayout and video container as final fields. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's ID. Both bind overloads go
 * through ViewDataBinding.bind with the same ID, so the object returned is the concrete binding
 * the data-binding library maps to that layout. Overloads without a component argument pass null
 * for it.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.view.VirtualCursorLayout;
import com.ralsadex.common.view.PelreVioLoading;

import unnamed.DataBinderMapperHolder;

public abstract class ActivityNetflixBinding extends ViewDataBinding {
  @NonNull
  public final VirtualCursorLayout cursorLayout;

  @NonNull
  public final PelreVioLoading portalLoadingAnim;

  @NonNull
  public final RelativeLayout shareMain;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Called by the concrete subclass with views it has already located; _localFieldCount is passed
   * straight to ViewDataBinding, where it sizes the tracking of observed fields.
   */
  public ActivityNetflixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VirtualCursorLayout cursorLayout, PelreVioLoading portalLoadingAnim,
      RelativeLayout shareMain, FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cursorLayout = cursorLayout;
    this.portalLoadingAnim = portalLoadingAnim;
    this.shareMain = shareMain;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static ActivityNetflixBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Resolves to the two-argument component overload below, with no parent, no attachment and a
    // null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityNetflixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityNetflixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The unchecked type argument only holds if the inflated layout maps to an
    // ActivityNetflixBinding, which it does when the library knows this layout ID.
    return ViewDataBinding.<ActivityNetflixBinding>inflateInternal(inflater, R.layout.activity_netflix, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNetflixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNetflixBinding>inflateInternal(inflater, R.layout.activity_netflix, null, false, component);
  }

  @NonNull
  public static ActivityNetflixBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityNetflixBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view's layout maps to this binding class; a view from another layout yields
    // a different binding type and the cast fails.
    return (ActivityNetflixBinding)bind(component, view, R.layout.activity_netflix);
  }
}
