/*
 * Binding base class for the fragment_leagl_info layout. It holds fixed references to the layout's
 * root LinearLayout, its title TextView and six SettingNormalItemView rows, plus a
 * SettingsViewModel slot that a subclass fills in through setViewmodel. Callers get an instance
 * from the static inflate and bind factories, and every path ends in the ViewDataBinding helpers
 * with this layout's id. The view fields are assigned once in the constructor and never
 * reassigned, so a binding always points at the views of the tree it was built from.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.component.SettingNormalItemView;
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentLeaglInfoBinding extends ViewDataBinding {

  public final LinearLayout csSettings;

  public final TextView portalHomeRecycleViewTvTitle;

  public final SettingNormalItemView settingsAdPrivacy;

  public final SettingNormalItemView settingsAdTracking;

  public final SettingNormalItemView settingsExperienceImprovement;

  public final SettingNormalItemView settingsGlobalPrivacy;

  public final SettingNormalItemView settingsNotSell;

  public final SettingNormalItemView settingsTerms;

  /**
   * Read by getViewmodel for every subclass, but only a subclass's setViewmodel writes it, so it
   * stays null until that call.
   */
  protected SettingsViewModel mViewmodel;

  /**
   * The views arrive already located in the inflated tree, in this parameter order rather than
   * their layout order; _localFieldCount is handed to the base class as the number of observed
   * local fields.
   */
  public FragmentLeaglInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout csSettings, TextView portalHomeRecycleViewTvTitle,
      SettingNormalItemView settingsAdPrivacy, SettingNormalItemView settingsAdTracking,
      SettingNormalItemView settingsExperienceImprovement,
      SettingNormalItemView settingsGlobalPrivacy, SettingNormalItemView settingsNotSell,
      SettingNormalItemView settingsTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csSettings = csSettings;
    this.portalHomeRecycleViewTvTitle = portalHomeRecycleViewTvTitle;
    this.settingsAdPrivacy = settingsAdPrivacy;
    this.settingsAdTracking = settingsAdTracking;
    this.settingsExperienceImprovement = settingsExperienceImprovement;
    this.settingsGlobalPrivacy = settingsGlobalPrivacy;
    this.settingsNotSell = settingsNotSell;
    this.settingsTerms = settingsTerms;
  }

  public abstract void setViewmodel(SettingsViewModel viewmodel);

  public SettingsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout params from a
   * container.
   */
  public static FragmentLeaglInfoBinding inflate(LayoutInflater inflater) {
    // touches the default mapper so its holder is initialised
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  public static FragmentLeaglInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Delegates with a null component, so this overload and the deprecated one behave alike apart
    // from that argument.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentLeaglInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The component is passed through unchanged; the non-deprecated overloads always pass null
    // here.
    return ViewDataBinding.<FragmentLeaglInfoBinding>inflateInternal(inflater, R.layout.fragment_leagl_info, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentLeaglInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentLeaglInfoBinding>inflateInternal(inflater, R.layout.fragment_leagl_info, null, false, component);
  }

  /**
   * The view must be the root of a fragment_leagl_info tree, because the base bind is asked for
   * that layout id.
   */
  public static FragmentLeaglInfoBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentLeaglInfoBinding bind(View view, Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this type.
    return (FragmentLeaglInfoBinding)bind(component, view, R.layout.fragment_leagl_info);
  }
}
