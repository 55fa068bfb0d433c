/*
 * Holds typed references to the views of the fragment_share layout: a share-code edit field inside
 * a glow layout, a share button, a tip, seven switch rows and the ScrollView around them, plus a
 * ShareCodeViewModel. Every static inflate and bind method resolves through ViewDataBinding with
 * R.layout.fragment_share. That call builds the concrete subclass, which passes the inflated views
 * into the constructor. The model lives in mViewModel, which only the abstract setViewModel is
 * meant to fill, so getViewModel returns null before that.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView;
import com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLEditText;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentShareBinding extends ViewDataBinding {

  public final TextView btnShare;

  public final TextView editTip;

  public final TCLEditText etShareCode;

  public final AllCellsGlowLayout layoutEdit;

  public final SettingSwitchItemView optionBookmark;

  public final SettingSwitchItemView optionDownload;

  public final SettingSwitchItemView optionIptv;

  public final SettingSwitchItemView optionPlaybackDomain;

  public final SettingSwitchItemView optionRecommend;

  public final SettingSwitchItemView optionSettings;

  public final SettingSwitchItemView optionSubscription;

  public final ScrollView scrollView;

  public final TextView shareOptionsPart;

  protected ShareCodeViewModel mViewModel;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observable-field listeners. Every view
   * argument is kept as given in the final field of the same name; nothing is checked or copied.
   */
  public FragmentShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnShare, TextView editTip, TCLEditText etShareCode,
      AllCellsGlowLayout layoutEdit, SettingSwitchItemView optionBookmark,
      SettingSwitchItemView optionDownload, SettingSwitchItemView optionIptv,
      SettingSwitchItemView optionPlaybackDomain, SettingSwitchItemView optionRecommend,
      SettingSwitchItemView optionSettings, SettingSwitchItemView optionSubscription,
      ScrollView scrollView, TextView shareOptionsPart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.editTip = editTip;
    this.etShareCode = etShareCode;
    this.layoutEdit = layoutEdit;
    this.optionBookmark = optionBookmark;
    this.optionDownload = optionDownload;
    this.optionIptv = optionIptv;
    this.optionPlaybackDomain = optionPlaybackDomain;
    this.optionRecommend = optionRecommend;
    this.optionSettings = optionSettings;
    this.optionSubscription = optionSubscription;
    this.scrollView = scrollView;
    this.shareOptionsPart = shareOptionsPart;
  }

  /**
   * Implementations decide whether setting the model refreshes any view; the implementation in
   * this package only assigns mViewModel.
   */
  public abstract void setViewModel(@Nullable ShareCodeViewModel viewModel);

  @Nullable
  public ShareCodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses a null binding component. When attachToRoot is false, root only provides layout params
   * and the inflated view is left detached.
   */
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Reaches the two-argument form with a null component, which inflates with no parent and
   * attachToRoot false.
   */
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareBinding>inflateInternal(inflater, R.layout.fragment_share, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShareBinding>inflateInternal(inflater, R.layout.fragment_share, null, false, component);
  }

  /**
   * Binds an already inflated tree, which must have fragment_share as its layout, using a null
   * component.
   */
  public static FragmentShareBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShareBinding)bind(component, view, R.layout.fragment_share);
  }
}
