/*
 * Holds typed references to the views of the fragment_settings layout: one LinearLayout, one title
 * TextView, three switch rows and eight normal rows, plus the SettingsViewModel attached to them.
 * Every static inflate and bind method ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_settings. That call produces the concrete subclass, which fills the final view
 * fields through the constructor. The view model lives in mViewmodel and is written only through
 * the abstract setter, so getViewmodel returns null until a subclass stores something there.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.component.SettingNormalItemView;
import com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView;
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

  public final LinearLayout csSettings;

  public final SettingSwitchItemView darkModel;

  public final TextView portalHomeRecycleViewTvTitle;

  public final SettingSwitchItemView settingCookie;

  public final SettingSwitchItemView settingJavascript;

  public final SettingNormalItemView settingsAdBlock;

  public final SettingNormalItemView settingsDetectManager;

  public final SettingNormalItemView settingsDownload;

  public final SettingNormalItemView settingsItemAbout;

  public final SettingNormalItemView settingsItemLanguage;

  public final SettingNormalItemView settingsItemLegal;

  public final SettingNormalItemView settingsItemSourcePreferences;

  public final SettingNormalItemView settingsPrivacySecurity;

  protected SettingsViewModel mViewmodel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observable-field listeners. Each
   * view argument is stored unchanged in the field of the same name, so the caller alone decides
   * which inflated view lands in which field.
   */
  public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout csSettings, SettingSwitchItemView darkModel,
      TextView portalHomeRecycleViewTvTitle, SettingSwitchItemView settingCookie,
      SettingSwitchItemView settingJavascript, SettingNormalItemView settingsAdBlock,
      SettingNormalItemView settingsDetectManager, SettingNormalItemView settingsDownload,
      SettingNormalItemView settingsItemAbout, SettingNormalItemView settingsItemLanguage,
      SettingNormalItemView settingsItemLegal, SettingNormalItemView settingsItemSourcePreferences,
      SettingNormalItemView settingsPrivacySecurity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csSettings = csSettings;
    this.darkModel = darkModel;
    this.portalHomeRecycleViewTvTitle = portalHomeRecycleViewTvTitle;
    this.settingCookie = settingCookie;
    this.settingJavascript = settingJavascript;
    this.settingsAdBlock = settingsAdBlock;
    this.settingsDetectManager = settingsDetectManager;
    this.settingsDownload = settingsDownload;
    this.settingsItemAbout = settingsItemAbout;
    this.settingsItemLanguage = settingsItemLanguage;
    this.settingsItemLegal = settingsItemLegal;
    this.settingsItemSourcePreferences = settingsItemSourcePreferences;
    this.settingsPrivacySecurity = settingsPrivacySecurity;
  }

  /**
   * Implementations decide how the model is stored and whether views are refreshed; the
   * implementation in this package only assigns mViewmodel.
   */
  public abstract void setViewmodel(@Nullable SettingsViewModel viewmodel);

  @Nullable
  public SettingsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Passes a null binding component to the four-argument form. With attachToRoot false, root only
   * supplies layout params and the inflated view is not added to it.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated, which must have fragment_settings as its layout,
   * using a null component.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
