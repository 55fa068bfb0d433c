/*
 * Gives typed access to a layout whose root is a fragment container, plus a view model slot. The
 * inflate and bind overloads all end in ViewDataBinding calls with this layout's resource id. The
 * forms without a component pass null on to the deprecated forms that take one. The concrete
 * subclass fills navHostFragment from the root of the inflated tree.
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
import androidx.fragment.app.FragmentContainerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.IptvContentViewModel;

import unnamed.DataBinderMapperHolder;

public abstract class ActivityIptvContentListBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Null until setViewModel stores a value, and getViewModel hands it back unchanged.
   */
  @Bindable
  protected IptvContentViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the count of watched observable fields.
   */
  public ActivityIptvContentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  public abstract void setViewModel(@Nullable IptvContentViewModel viewModel);

  @Nullable
  public IptvContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIptvContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure data binding is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // A null component means no custom binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityIptvContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure data binding is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Reaches the two-argument overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityIptvContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id and returns the binding made for the new view tree. It attaches to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActivityIptvContentListBinding>inflateInternal(inflater, R.layout.activity_iptv_content_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIptvContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIptvContentListBinding>inflateInternal(inflater, R.layout.activity_iptv_content_list, null, false, component);
  }

  public static ActivityIptvContentListBinding bind(@NonNull View view) {
    // Reading the mapper makes sure data binding is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityIptvContentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout.
    return (ActivityIptvContentListBinding)bind(component, view, R.layout.activity_iptv_content_list);
  }
}
