/*
 * Holds typed references to the views of the portal home settings layout: a cookies row with its
 * switch, title and description, plus about and legal items. Callers get an instance from inflate,
 * which inflates the layout and hands the root to bind, or they call bind directly on a root that
 * is already inflated. bind resolves each required child by id and throws a NullPointerException
 * naming the first id it cannot find, so a binding it returns never holds a null view.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.browser.portal.home.R;
import com.ralsadex.uicompat.TCLItemLarge;
import com.ralsadex.uicompat.TCLListSwitch;
import com.ralsadex.uicompat.TCLTextView;

/**
 * Immutable holder: the root and all six view fields are fixed at construction, and only bind
 * calls the constructor.
 */
public final class PortalHomeSettingFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout portalHomeSettingItemCookies;

  @NonNull
  public final TCLListSwitch portalHomeSettingSwitchCookies;

  @NonNull
  public final TCLTextView portalHomeSettingTvCookiesDesc;

  @NonNull
  public final TCLTextView portalHomeSettingTvCookiesTitle;

  @NonNull
  public final TCLItemLarge portalHomeSettingsItemAbout;

  @NonNull
  public final TCLItemLarge portalHomeSettingsItemLegal;

  @NonNull
  private final FrameLayout rootView;

  private PortalHomeSettingFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout portalHomeSettingItemCookies,
      @NonNull TCLListSwitch portalHomeSettingSwitchCookies,
      @NonNull TCLTextView portalHomeSettingTvCookiesDesc,
      @NonNull TCLTextView portalHomeSettingTvCookiesTitle,
      @NonNull TCLItemLarge portalHomeSettingsItemAbout,
      @NonNull TCLItemLarge portalHomeSettingsItemLegal) {
    this.rootView = rootView;
    this.portalHomeSettingItemCookies = portalHomeSettingItemCookies;
    this.portalHomeSettingSwitchCookies = portalHomeSettingSwitchCookies;
    this.portalHomeSettingTvCookiesDesc = portalHomeSettingTvCookiesDesc;
    this.portalHomeSettingTvCookiesTitle = portalHomeSettingTvCookiesTitle;
    this.portalHomeSettingsItemAbout = portalHomeSettingsItemAbout;
    this.portalHomeSettingsItemLegal = portalHomeSettingsItemLegal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalHomeSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalHomeSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but false, so layout params come from the parent while
    // attachment happens by hand below; when attachToParent is true the parent must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.portal_home_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalHomeSettingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.portal_home_setting_item_cookies;
      ConstraintLayout portalHomeSettingItemCookies = rootView.findViewById(id);
      if (portalHomeSettingItemCookies == null) {
        break missingId;
      }

      id = R.id.portal_home_setting_switch_cookies;
      TCLListSwitch portalHomeSettingSwitchCookies = rootView.findViewById(id);
      if (portalHomeSettingSwitchCookies == null) {
        break missingId;
      }

      id = R.id.portal_home_setting_tv_cookies_desc;
      TCLTextView portalHomeSettingTvCookiesDesc = rootView.findViewById(id);
      if (portalHomeSettingTvCookiesDesc == null) {
        break missingId;
      }

      id = R.id.portal_home_setting_tv_cookies_title;
      TCLTextView portalHomeSettingTvCookiesTitle = rootView.findViewById(id);
      if (portalHomeSettingTvCookiesTitle == null) {
        break missingId;
      }

      id = R.id.portal_home_settings_item_about;
      TCLItemLarge portalHomeSettingsItemAbout = rootView.findViewById(id);
      if (portalHomeSettingsItemAbout == null) {
        break missingId;
      }

      id = R.id.portal_home_settings_item_legal;
      TCLItemLarge portalHomeSettingsItemLegal = rootView.findViewById(id);
      if (portalHomeSettingsItemLegal == null) {
        break missingId;
      }

      return new PortalHomeSettingFragmentBinding((FrameLayout) rootView,
          portalHomeSettingItemCookies, portalHomeSettingSwitchCookies,
          portalHomeSettingTvCookiesDesc, portalHomeSettingTvCookiesTitle,
          portalHomeSettingsItemAbout, portalHomeSettingsItemLegal);
    }
    // Reached only after a break; getResourceName turns the failing id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
