/*
 * Holds typed references to the fragment_share_history layout: a history title, a RecyclerView for
 * the history list and the NestedScrollView holding both, together with a ShareCodeViewModel. The
 * static inflate and bind methods all resolve through ViewDataBinding with
 * R.layout.fragment_share_history. That call yields the concrete subclass, which hands its three
 * views to the constructor. getViewModel returns whatever the abstract setter last stored, or null
 * before it runs.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentShareHistoryBinding extends ViewDataBinding {

  public final TextView historyTitle;

  public final RecyclerView rvShareHistory;

  public final NestedScrollView scrollView;

  protected ShareCodeViewModel mViewModel;

  /**
   * _localFieldCount sizes ViewDataBinding's observable-listener table. The three views are stored
   * unchanged in the final fields of the same names.
   */
  public FragmentShareHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView historyTitle, RecyclerView rvShareHistory,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyTitle = historyTitle;
    this.rvShareHistory = rvShareHistory;
    this.scrollView = scrollView;
  }

  /**
   * The implementation in this package only assigns mViewModel and does not refresh views.
   */
  public abstract void setViewModel(@Nullable ShareCodeViewModel viewModel);

  @Nullable
  public ShareCodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses a null binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static FragmentShareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and attachToRoot false, using a null component.
   */
  @NonNull
  public static FragmentShareHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentShareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareHistoryBinding>inflateInternal(inflater, R.layout.fragment_share_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentShareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShareHistoryBinding>inflateInternal(inflater, R.layout.fragment_share_history, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from fragment_share_history, using a null component.
   */
  public static FragmentShareHistoryBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentShareHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShareHistoryBinding)bind(component, view, R.layout.fragment_share_history);
  }
}
