/*
 * Gives typed access to the share-code layout: a page title, three tab text views, a fragment
 * container and a loading overlay. It also carries a ShareCodeViewModel variable through accessors
 * spelled setViewModel and getViewModel. The public inflate and bind methods read the mapper
 * holder and then pass the activity_share_code layout id to the data binding library.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel;

import unnamed.DataBinderMapperHolder;

public abstract class ActivityShareCodeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView tabHistory;

  @NonNull
  public final TextView tabImport;

  @NonNull
  public final TextView tabShare;

  /**
   * Read by getViewModel and null until setViewModel stores a value.
   */
  @Bindable
  protected ShareCodeViewModel mViewModel;

  /**
   * Arguments follow alphabetical field-name order: fragmentContainer comes first but is slot 5 in
   * the Impl's array, and pageTitle is third but slot 1.
   */
  public ActivityShareCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, FrameLayout loadingView, TextView pageTitle,
      TextView tabHistory, TextView tabImport, TextView tabShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.loadingView = loadingView;
    this.pageTitle = pageTitle;
    this.tabHistory = tabHistory;
    this.tabImport = tabImport;
    this.tabShare = tabShare;
  }

  /**
   * Implemented by ActivityShareCodeBindingImpl, which only stores the value.
   */
  public abstract void setViewModel(@Nullable ShareCodeViewModel viewModel);

  @Nullable
  public ShareCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // make sure the binder mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityShareCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // make sure the binder mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Resolves to the deprecated two-argument overload with a null component, so the layout is
    // inflated detached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates activity_share_code with no parent and returns the mapped binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_code, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the tree to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_code, root, attachToRoot, component);
  }

  public static ActivityShareCodeBinding bind(@NonNull View view) {
    // make sure the binder mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityShareCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_share_code tree.
    return (ActivityShareCodeBinding)bind(component, view, R.layout.activity_share_code);
  }
}
