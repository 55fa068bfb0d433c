/*
 * Abstract data-binding class for activity_language_settings, holding a title, a loading animation
 * and a RecyclerView. Its non-deprecated factories read DataBinderMapperHolder.mapper and then
 * call the deprecated overloads with a null component. Those pass the layout id to
 * ViewDataBinding.inflateInternal or bind, so the data-binding mapper builds the concrete
 * subclass. It declares no binding variables or view-model slot.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLLoading;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.DataBinderMapperHolder;

public abstract class ActivityLanguageSettingsBinding extends ViewDataBinding {
  public final TCLTextView portalHomeRecycleViewTvTitle;

  public final TCLLoading portalLoadingAnim;

  public final RecyclerView switchRecyclerview;

  /**
   * The three views arrive already cast from the subclass's bindings array, and _localFieldCount
   * goes straight to ViewDataBinding.
   */
  public ActivityLanguageSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TCLTextView portalHomeRecycleViewTvTitle, TCLLoading portalLoadingAnim,
      RecyclerView switchRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.portalHomeRecycleViewTvTitle = portalHomeRecycleViewTvTitle;
    this.portalLoadingAnim = portalLoadingAnim;
    this.switchRecyclerview = switchRecyclerview;
  }

  public static ActivityLanguageSettingsBinding inflate(LayoutInflater inflater) {
    // Reading the field loads the mapper holder before inflating.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityLanguageSettingsBinding inflate(LayoutInflater inflater, Object component) {
    // The component is passed through with no parent and attachment off, so the inflated root is
    // returned detached.
    return (ActivityLanguageSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_language_settings, null, false, component);
  }

  /**
   * parent supplies layout parameters, and with attach true the root is also added to it.
   */
  public static ActivityLanguageSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attach) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, parent, attach, null);
  }

  @Deprecated
  public static ActivityLanguageSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attach, Object component) {
    return (ActivityLanguageSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_language_settings, parent, attach, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityLanguageSettingsBinding bind(View v) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(v, null);
  }

  @Deprecated
  public static ActivityLanguageSettingsBinding bind(View v,
      Object bindingComponent) {
    // The layout id tells ViewDataBinding which generated binding to build for v, and the result
    // is cast back to this base type.
    return (ActivityLanguageSettingsBinding)bind(bindingComponent, v, R.layout.activity_language_settings);
  }
}
