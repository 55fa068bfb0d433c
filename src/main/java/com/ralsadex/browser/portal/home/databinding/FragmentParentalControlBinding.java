/*
 * Binding base class for fragment_parental_control. It keeps a title TextView and three
 * SettingSwitchItemView rows, plus a SettingsViewModel reference that a subclass assigns through
 * setViewmodel. The inflate and bind factories are the only way in shown here, and each ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id. The one- and three-argument
 * inflate and the one-argument bind forward a null component to their deprecated counterparts.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView;
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentParentalControlBinding extends ViewDataBinding {

  public final TextView privacySecurityTitle;

  public final SettingSwitchItemView settingApprovedSites;

  public final SettingSwitchItemView settingBlockedSites;

  public final SettingSwitchItemView settingPinLock;

  /**
   * Starts null and is written only by the subclass's setViewmodel.
   */
  protected SettingsViewModel mViewmodel;

  /**
   * The switch rows are received in this order: approved sites, blocked sites, then PIN lock,
   * which is not their order in the id table.
   */
  public FragmentParentalControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView privacySecurityTitle,
      SettingSwitchItemView settingApprovedSites, SettingSwitchItemView settingBlockedSites,
      SettingSwitchItemView settingPinLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacySecurityTitle = privacySecurityTitle;
    this.settingApprovedSites = settingApprovedSites;
    this.settingBlockedSites = settingBlockedSites;
    this.settingPinLock = settingPinLock;
  }

  public abstract void setViewmodel(SettingsViewModel viewmodel);

  public SettingsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates with no parent container, so the caller must add the returned root view itself.
   */
  public static FragmentParentalControlBinding inflate(LayoutInflater inflater) {
    // touches the default mapper so its holder is initialised
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  public static FragmentParentalControlBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards with a null component after the mapper read.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentParentalControlBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates this layout; attachToRoot true adds the new tree to root.
    return ViewDataBinding.<FragmentParentalControlBinding>inflateInternal(inflater, R.layout.fragment_parental_control, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentParentalControlBinding inflate(LayoutInflater inflater,
      Object component) {
    // The same as passing a null parent with attachToRoot false.
    return ViewDataBinding.<FragmentParentalControlBinding>inflateInternal(inflater, R.layout.fragment_parental_control, null, false, component);
  }

  /**
   * Expects a view that is already the root of a fragment_parental_control tree.
   */
  public static FragmentParentalControlBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentParentalControlBinding bind(View view,
      Object component) {
    // Narrows the base result to this binding type.
    return (FragmentParentalControlBinding)bind(component, view, R.layout.fragment_parental_control);
  }
}
