/*
 * Abstract binding type for the video-detect layout. It exposes the LinearLayout root, the title
 * text and two settings item views as final fields, and it declares no bindable variable. The
 * inflate and bind overloads pass through to two deprecated ones, which give the fixed layout
 * resource to ViewDataBinding so the library builds the concrete subclass. Overloads without a
 * component pass null.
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

import unnamed.DataBinderMapperHolder;

public abstract class FragmentVideoDetectBinding extends ViewDataBinding {
  /**
   * This is the layout's root view itself, not a child; the concrete subclass fills it from slot
   * 0.
   */
  @NonNull
  public final LinearLayout csSettings;

  @NonNull
  public final TextView portalHomeRecycleViewTvTitle;

  @NonNull
  public final SettingSwitchItemView settingDetectControl;

  @NonNull
  public final SettingNormalItemView settingsDetectList;

  /**
   * The views are stored as handed in; the subclass decides which mapped slot feeds each one.
   */
  public FragmentVideoDetectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout csSettings, TextView portalHomeRecycleViewTvTitle,
      SettingSwitchItemView settingDetectControl, SettingNormalItemView settingsDetectList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csSettings = csSettings;
    this.portalHomeRecycleViewTvTitle = portalHomeRecycleViewTvTitle;
    this.settingDetectControl = settingDetectControl;
    this.settingsDetectList = settingsDetectList;
  }

  @NonNull
  public static FragmentVideoDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      // Loads the shared binder mapper.
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      // Forwards with a null component; attachToRoot decides whether the new view is added to
      // root.
      return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentVideoDetectBinding inflate(@NonNull LayoutInflater inflater) {
      // Loads the shared binder mapper.
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Resolves to the (inflater, component) overload with null, so the view is inflated with no
    // parent and left unattached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentVideoDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant below, and both are fixed to the
    // video-detect layout.
    return ViewDataBinding.<FragmentVideoDetectBinding>inflateInternal(inflater, R.layout.fragment_video_detect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVideoDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means parent layout params are not applied and the
    // caller adds the view.
    return ViewDataBinding.<FragmentVideoDetectBinding>inflateInternal(inflater, R.layout.fragment_video_detect, null, false, component);
  }

  public static FragmentVideoDetectBinding bind(@NonNull View view) {
      // Loads the shared binder mapper.
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentVideoDetectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the video-detect layout, found by its fixed layout id,
    // and casts the result.
    return (FragmentVideoDetectBinding)bind(component, view, R.layout.fragment_video_detect);
  }
}
