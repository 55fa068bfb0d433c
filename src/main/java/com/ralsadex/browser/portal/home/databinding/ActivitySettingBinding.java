/*
 * Gives typed access to the activity_setting layout: the cookies row with its switch, title and
 * description, the About and Legal items and the screen title. The inflate overloads build the
 * layout and pass its root to bind, which looks up all seven children by id in a fixed order and
 * throws on the first one missing, so a returned binding never holds a null view. The root must be
 * a ConstraintLayout, as bind casts it.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.browser.portal.home.R;
import com.ralsadex.uicompat.TCLItemLarge;
import com.ralsadex.uicompat.TCLListSwitch;
import com.ralsadex.uicompat.TCLTextView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot, kept private so callers reach the hierarchy only through that
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TCLTextView tvTitle;

  /**
   * Only bind calls this, once all seven lookups have returned non-null views.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout portalHomeSettingItemCookies,
      @NonNull TCLListSwitch portalHomeSettingSwitchCookies,
      @NonNull TCLTextView portalHomeSettingTvCookiesDesc,
      @NonNull TCLTextView portalHomeSettingTvCookiesTitle,
      @NonNull TCLItemLarge portalHomeSettingsItemAbout,
      @NonNull TCLItemLarge portalHomeSettingsItemLegal, @NonNull TCLTextView tvTitle) {
    this.rootView = rootView;
    this.portalHomeSettingItemCookies = portalHomeSettingItemCookies;
    this.portalHomeSettingSwitchCookies = portalHomeSettingSwitchCookies;
    this.portalHomeSettingTvCookiesDesc = portalHomeSettingTvCookiesDesc;
    this.portalHomeSettingTvCookiesTitle = portalHomeSettingTvCookiesTitle;
    this.portalHomeSettingsItemAbout = portalHomeSettingsItemAbout;
    this.portalHomeSettingsItemLegal = portalHomeSettingsItemLegal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root itself; when attachToParent is true
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id naming that view, skipping the constructor and falling
    // through to the exception below.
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

      id = R.id.tv_title;
      TCLTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the root is not a ConstraintLayout, before any
      // binding is created.
      return new ActivitySettingBinding((ConstraintLayout) rootView, portalHomeSettingItemCookies,
          portalHomeSettingSwitchCookies, portalHomeSettingTvCookiesDesc,
          portalHomeSettingTvCookiesTitle, portalHomeSettingsItemAbout, portalHomeSettingsItemLegal,
          tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
