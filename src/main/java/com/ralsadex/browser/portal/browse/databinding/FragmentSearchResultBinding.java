/*
 * Declares the binding holder for the fragment_search_result layout, exposing the result
 * RecyclerView, the page-scroll controls with up, down and page labels, a TCLLoading animation, a
 * tips label and a SearchResultViewModel slot. The inflate overloads feed this layout id into
 * ViewDataBinding.inflateInternal, and bind feeds it into ViewDataBinding.bind, defaulting the
 * component to null. The concrete subclass returned by the library implements setViewModel, and
 * getViewModel reads the shared field.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.SearchResultViewModel;
import com.ralsadex.uicompat.TCLLoading;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDown;

  @NonNull
  public final TextView btnUp;

  @NonNull
  public final TCLLoading loadingAnimation;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout scrollControl;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvTips;

  /**
   * Filled by the subclass's setViewModel and returned unchanged by getViewModel, so it is null
   * until a model is assigned.
   */
  @Bindable
  protected SearchResultViewModel mViewModel;

  /**
   * All seven views are located by the subclass and only stored here. _localFieldCount is
   * forwarded unchanged to ViewDataBinding.
   */
  public FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDown, TextView btnUp, TCLLoading loadingAnimation, RecyclerView rvList,
      LinearLayout scrollControl, TextView tvPage, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDown = btnDown;
    this.btnUp = btnUp;
    this.loadingAnimation = loadingAnimation;
    this.rvList = rvList;
    this.scrollControl = scrollControl;
    this.tvPage = tvPage;
    this.tvTips = tvTips;
  }

  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  @Nullable
  public SearchResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated ConstraintLayout root, and attachToRoot decides
    // whether it is added to root as well.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the inflated root carries no container layout params.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
  }

  public static FragmentSearchResultBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_search_result, cast to this type.
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
  }
}
