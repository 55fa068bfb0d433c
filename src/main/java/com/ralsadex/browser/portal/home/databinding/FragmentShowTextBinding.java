/*
 * Holds typed references to the fragment_show_text layout: a title, a content text, and off and on
 * buttons inside a LinearLayout, plus a SettingsViewModel. Every static inflate and bind path
 * resolves through ViewDataBinding with R.layout.fragment_show_text and returns the concrete
 * subclass, which fills the five final fields through the constructor. getViewmodel returns
 * mViewmodel, which stays null until a subclass stores a model.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentShowTextBinding extends ViewDataBinding {

  public final TCLButton buttonOff;

  public final TCLButton buttonOn;

  public final TCLTextView content;

  public final LinearLayout llButton;

  public final TCLTextView title;

  protected SettingsViewModel mViewmodel;

  /**
   * _localFieldCount sizes ViewDataBinding's observable-listener table. Each view argument is kept
   * as given in the final field of the same name.
   */
  public FragmentShowTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TCLButton buttonOff, TCLButton buttonOn, TCLTextView content, LinearLayout llButton,
      TCLTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOff = buttonOff;
    this.buttonOn = buttonOn;
    this.content = content;
    this.llButton = llButton;
    this.title = title;
  }

  /**
   * Subclasses decide how the model is stored and whether views are refreshed.
   */
  public abstract void setViewmodel(@Nullable SettingsViewModel viewmodel);

  @Nullable
  public SettingsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses a null binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static FragmentShowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and attachToRoot false, using a null component.
   */
  @NonNull
  public static FragmentShowTextBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentShowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShowTextBinding>inflateInternal(inflater, R.layout.fragment_show_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentShowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShowTextBinding>inflateInternal(inflater, R.layout.fragment_show_text, null, false, component);
  }

  /**
   * Binds an existing tree, which must come from fragment_show_text, using a null component.
   */
  public static FragmentShowTextBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentShowTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShowTextBinding)bind(component, view, R.layout.fragment_show_text);
  }
}
