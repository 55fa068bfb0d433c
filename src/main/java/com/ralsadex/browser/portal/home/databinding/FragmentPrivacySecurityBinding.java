/*
 * Binding base class for fragment_privacy_security. It holds the title TextView and six
 * SettingSwitchItemView rows, among them a parental control row, along with a SettingsViewModel
 * slot that a subclass sets. Instances come from the static inflate and bind factories, which pass
 * this layout id to the ViewDataBinding helpers. The non-deprecated factories read the mapper
 * holder and then pass a null component.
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

public abstract class FragmentPrivacySecurityBinding extends ViewDataBinding {

  public final TextView privacySecurityTitle;

  public final SettingSwitchItemView settingBlockThirdCookies;

  public final SettingSwitchItemView settingMostVisited;

  public final SettingSwitchItemView settingParentalControl;

  public final SettingSwitchItemView settingPersonalizedRecommend;

  public final SettingSwitchItemView settingSensitiveContent;

  public final SettingSwitchItemView settingTrendSearch;

  /**
   * Null until the subclass's setViewmodel runs, since nothing in this class writes it.
   */
  protected SettingsViewModel mViewmodel;

  /**
   * The six switch rows arrive in alphabetical field order; the subclass supplies each one from
   * its own slot in the mapped array.
   */
  public FragmentPrivacySecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView privacySecurityTitle,
      SettingSwitchItemView settingBlockThirdCookies, SettingSwitchItemView settingMostVisited,
      SettingSwitchItemView settingParentalControl,
      SettingSwitchItemView settingPersonalizedRecommend,
      SettingSwitchItemView settingSensitiveContent,
      SettingSwitchItemView settingTrendSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacySecurityTitle = privacySecurityTitle;
    this.settingBlockThirdCookies = settingBlockThirdCookies;
    this.settingMostVisited = settingMostVisited;
    this.settingParentalControl = settingParentalControl;
    this.settingPersonalizedRecommend = settingPersonalizedRecommend;
    this.settingSensitiveContent = settingSensitiveContent;
    this.settingTrendSearch = settingTrendSearch;
  }

  public abstract void setViewmodel(SettingsViewModel viewmodel);

  public SettingsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates with a null parent, so the root has no container layout params.
   */
  public static FragmentPrivacySecurityBinding inflate(LayoutInflater inflater) {
    // touches the default mapper so its holder is initialised
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  public static FragmentPrivacySecurityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards with a null component after reading the mapper holder.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentPrivacySecurityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated tree is added under root; the component is forwarded
    // untouched.
    return ViewDataBinding.<FragmentPrivacySecurityBinding>inflateInternal(inflater, R.layout.fragment_privacy_security, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentPrivacySecurityBinding inflate(LayoutInflater inflater,
      Object component) {
    // Equivalent to passing a null parent with attachToRoot false.
    return ViewDataBinding.<FragmentPrivacySecurityBinding>inflateInternal(inflater, R.layout.fragment_privacy_security, null, false, component);
  }

  /**
   * The view passed in must root a fragment_privacy_security tree, because that layout id is fixed
   * below.
   */
  public static FragmentPrivacySecurityBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentPrivacySecurityBinding bind(View view,
      Object component) {
    // Casts the general binding returned by the base class to this type.
    return (FragmentPrivacySecurityBinding)bind(component, view, R.layout.fragment_privacy_security);
  }
}
