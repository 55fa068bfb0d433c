/*
 * Gives typed access to the subscription layout: a loading animation, a RecyclerView, a title and
 * a stub for the empty state. Unlike the other bindings here, it declares no bindable variable, so
 * it has no getter or setter. The public inflate and bind methods read the mapper holder and then
 * pass the activity_subscription layout id to the data binding library.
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
import com.ralsadex.uicompat.TCLLoading;

import unnamed.DataBinderMapperHolder;
import androidx.databinding.ViewStubProxy;

public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final TCLLoading portalLoadingAnim;

  @NonNull
  public final RecyclerView rvSubscription;

  @NonNull
  public final TextView subscriptionTitle;

  /**
   * Held as a ViewStubProxy, not as a view type, unlike the other fields.
   */
  @NonNull
  public final ViewStubProxy vsEmptySubscription;

  /**
   * vsEmptySubscription arrives as a proxy, and the empty-state layout is not inflated until its
   * stub is. Check isInflated() first, because getRoot() and getBinding() return null until then.
   */
  public ActivitySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TCLLoading portalLoadingAnim, RecyclerView rvSubscription, TextView subscriptionTitle,
      ViewStubProxy vsEmptySubscription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.portalLoadingAnim = portalLoadingAnim;
    this.rvSubscription = rvSubscription;
    this.subscriptionTitle = subscriptionTitle;
    this.vsEmptySubscription = vsEmptySubscription;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // make sure the binder mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // A null component means the default binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // make sure the binder mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Two arguments resolve to the deprecated inflate(LayoutInflater, Object) with a null
    // component, so the tree is inflated with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the binding the library maps to activity_subscription, cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_subscription, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the tree to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot, component);
  }

  public static ActivitySubscriptionBinding bind(@NonNull View view) {
    // make sure the binder mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from activity_subscription.
    return (ActivitySubscriptionBinding)bind(component, view, R.layout.activity_subscription);
  }
}
