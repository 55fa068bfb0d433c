/*
 * Declares the data-binding holder for layout_scroll_model_middle_view: a page-down and a page-up
 * ImageView, the LinearLayout root and a BrowserViewModel slot. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both keyed on
 * this layout ID, so the concrete subclass picked by the data-binding mapper is what comes back.
 * Callers hold that instance through this abstract type.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;

import unnamed.DataBinderMapperHolder;

public abstract class LayoutScrollModelMiddleViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPageDown;

  @NonNull
  public final ImageView ivPageUp;

  @NonNull
  public final LinearLayout llScrollModel;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null until a model is
   * set.
   */
  protected BrowserViewModel mViewModel;

  public LayoutScrollModelMiddleViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPageDown, ImageView ivPageUp, LinearLayout llScrollModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPageDown = ivPageDown;
    this.ivPageUp = ivPageUp;
    this.llScrollModel = llScrollModel;
  }

  /**
   * The concrete binding supplies this; its setVariable also routes the view-model variable here.
   */
  public abstract void setViewModel(@Nullable BrowserViewModel viewModel);

  @Nullable
  public BrowserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutScrollModelMiddleViewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Goes through the deprecated two-argument overload with a null binding component, so the view
    // is inflated with no parent and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutScrollModelMiddleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Same as the four-argument overload with no binding component supplied.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutScrollModelMiddleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root is attached only when attachToRoot is true; the layout ID is what selects the concrete
    // binding class.
    return ViewDataBinding.<LayoutScrollModelMiddleViewBinding>inflateInternal(inflater, R.layout.layout_scroll_model_middle_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LayoutScrollModelMiddleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutScrollModelMiddleViewBinding>inflateInternal(inflater, R.layout.layout_scroll_model_middle_view, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutScrollModelMiddleViewBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Delegates with a null binding component.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static LayoutScrollModelMiddleViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of this layout; the cast narrows the base ViewDataBinding result to
    // this type.
    return (LayoutScrollModelMiddleViewBinding)bind(bindingComponent, view, R.layout.layout_scroll_model_middle_view);
  }
}
