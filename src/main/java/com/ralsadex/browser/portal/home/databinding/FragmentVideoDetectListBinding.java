/*
 * Abstract binding type for the video-detect list layout. It exposes the title text, a
 * RecyclerView and a ViewStubProxy for the empty-state stub as final fields, and it has no
 * bindable variable. All inflate and bind overloads lead to two deprecated ones. Those give the
 * fixed layout resource to ViewDataBinding, which builds the concrete subclass. Overloads without
 * a component pass null.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

import unnamed.DataBinderMapperHolder;
import androidx.databinding.ViewStubProxy;

public abstract class FragmentVideoDetectListBinding extends ViewDataBinding {
  @NonNull
  public final TextView portalHomeRecycleViewTvTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Holds the ViewStub until it is inflated; after that the proxy gives access to the inflated
   * view and to its binding, if it has one.
   */
  @NonNull
  public final ViewStubProxy vsEmptyBookmark;

  /**
   * The views are stored as passed; the concrete subclass maps them from its bindings array.
   */
  public FragmentVideoDetectListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView portalHomeRecycleViewTvTitle, RecyclerView rvList,
      ViewStubProxy vsEmptyBookmark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.portalHomeRecycleViewTvTitle = portalHomeRecycleViewTvTitle;
    this.rvList = rvList;
    this.vsEmptyBookmark = vsEmptyBookmark;
  }

  @NonNull
  public static FragmentVideoDetectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      // Loads the shared binder mapper.
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // A null component is passed on; whether the view is added to root depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentVideoDetectListBinding inflate(@NonNull LayoutInflater inflater) {
      // Loads the shared binder mapper.
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Resolves to the (inflater, component) overload with null, so the view has no parent and is
    // not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentVideoDetectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout resource so every inflate path builds the same layout.
    return ViewDataBinding.<FragmentVideoDetectListBinding>inflateInternal(inflater, R.layout.fragment_video_detect_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVideoDetectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoDetectListBinding>inflateInternal(inflater, R.layout.fragment_video_detect_list, null, false, component);
  }

  public static FragmentVideoDetectListBinding bind(@NonNull View view) {
      // Loads the shared binder mapper.
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentVideoDetectListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout, found by the fixed layout id, and casts the
    // result.
    return (FragmentVideoDetectListBinding)bind(component, view, R.layout.fragment_video_detect_list);
  }
}
