/*
 * Gives typed access to the views of the community-share layout, which are a root constraint
 * layout, two buttons, two spinners, a title and a view stub, along with a view model slot. The
 * static inflate and bind methods all end in ViewDataBinding's inflateInternal or bind, called
 * with this layout's resource id. The concrete subclass below maps each inflated view into the
 * fields. The fields are final and set once in the constructor, so they point at the same views
 * for the whole life of the binding.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.IptvCommunityShareViewModel;
import com.ralsadex.common.view.SpinnerView;
import com.ralsadex.uicompat.TCLButton;

import unnamed.DataBinderMapperHolder;
import androidx.databinding.ViewStubProxy;

public abstract class ActivityIptvCommunityShareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bookMark;

  @NonNull
  public final TCLButton btnCancel;

  @NonNull
  public final TCLButton btnSubmit;

  @NonNull
  public final SpinnerView spinnerCategory;

  @NonNull
  public final SpinnerView spinnerCountry;

  @NonNull
  public final TextView textTitle;

  /**
   * Wraps the empty-bookmark ViewStub. Its view, and any binding nested in it, exist only after
   * the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy vsEmptyBookmark;

  /**
   * Stays null until setViewModel stores a value, and getViewModel returns it as is.
   */
  @Bindable
  protected IptvCommunityShareViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and it is passed
   * straight to ViewDataBinding.
   */
  public ActivityIptvCommunityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bookMark, TCLButton btnCancel, TCLButton btnSubmit, SpinnerView spinnerCategory,
      SpinnerView spinnerCountry, TextView textTitle, ViewStubProxy vsEmptyBookmark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookMark = bookMark;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.spinnerCategory = spinnerCategory;
    this.spinnerCountry = spinnerCountry;
    this.textTitle = textTitle;
    this.vsEmptyBookmark = vsEmptyBookmark;
  }

  public abstract void setViewModel(@Nullable IptvCommunityShareViewModel viewModel);

  @Nullable
  public IptvCommunityShareViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIptvCommunityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure data binding is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Passes a null component, so no custom binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityIptvCommunityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure data binding is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Goes through the two-argument overload with a null component, which inflates with no parent
    // and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityIptvCommunityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding made for it.
    // It attaches the view to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityIptvCommunityShareBinding>inflateInternal(inflater, R.layout.activity_iptv_community_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIptvCommunityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIptvCommunityShareBinding>inflateInternal(inflater, R.layout.activity_iptv_community_share, null, false, component);
  }

  public static ActivityIptvCommunityShareBinding bind(@NonNull View view) {
    // Reading the mapper makes sure data binding is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards with a null binding component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityIptvCommunityShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so its binding is of this type.
    return (ActivityIptvCommunityShareBinding)bind(component, view, R.layout.activity_iptv_community_share);
  }
}
