/*
 * Declares the data-binding holder for the fragment_adl_block layout: a LinearLayout container, a
 * title text and a SettingSwitchItemView, plus a bindable SettingsViewModel slot whose setter is
 * left to a subclass. The non-deprecated factories read DataBinderMapperHolder.mapper. They then
 * call the deprecated overloads with a null component. Those overloads pass the layout id to
 * ViewDataBinding to inflate or bind the view and cast the resulting binding to this type.
 */
package com.ralsadex.browser.portal.home.databinding;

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

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView;
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentAdlBlockBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout csSettings;

  @NonNull
  public final TextView portalHomeRecycleViewTvTitle;

  @NonNull
  public final SettingSwitchItemView settingsAdBlock;

  /**
   * Model last passed to setViewmodel; null until a setter runs, and getViewmodel returns it as
   * is.
   */
  @Bindable
  protected SettingsViewModel mViewmodel;

  /**
   * Called by the concrete subclass with views already located; _localFieldCount sizes the base
   * class's table of observed fields.
   */
  public FragmentAdlBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout csSettings, TextView portalHomeRecycleViewTvTitle,
      SettingSwitchItemView settingsAdBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csSettings = csSettings;
    this.portalHomeRecycleViewTvTitle = portalHomeRecycleViewTvTitle;
    this.settingsAdBlock = settingsAdBlock;
  }

  /**
   * Abstract; the subclass stores the model and decides whether any view is refreshed.
   */
  public abstract void setViewmodel(@Nullable SettingsViewModel viewmodel);

  @Nullable
  public SettingsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentAdlBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure it is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentAdlBlockBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Goes to the two-argument overload with a null component, which inflates with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAdlBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and resolves its binding through the library; component
    // is passed along for binding adapters.
    return ViewDataBinding.<FragmentAdlBlockBinding>inflateInternal(inflater, R.layout.fragment_adl_block, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAdlBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdlBlockBinding>inflateInternal(inflater, R.layout.fragment_adl_block, null, false, component);
  }

  /**
   * Binds an already inflated fragment_adl_block view, again with no component.
   */
  public static FragmentAdlBlockBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAdlBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding from the layout id and casts the result to this abstract type.
    return (FragmentAdlBlockBinding)bind(component, view, R.layout.fragment_adl_block);
  }
}
