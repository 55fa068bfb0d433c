/*
 * A component interface for the IPTV portal. Its @Component annotation names the implementing
 * class and the initiator it depends on. It also has static helpers over the iptv_config
 * SharedPreferences file for a community feature: a server enable flag, written by
 * updateCommunityServerEnable and read by isCommunityEnable, and a last-share date written by
 * updateCommunityShareTime. The two abstract methods are left to the implementing class.
 */
package com.ralsadex.browser.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralsadex.component.arch.annotation.Component;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AppGlobals;

@Component(
        impl = "com.ralsadex.browser.middleware.IptvApiImpl",
        initiatorName = "com.ralsadex.component:portal.iptv",
        initiatorDependsOn = "com.ralsadex.component:middleware")
public interface IptvApi extends IProvider {
    String PREFERENCE_IPTV = "iptv_config";
    String KEY_COMMUNITY_LAST_SHARE_DATE = "community_last_share_date";
    String KEY_COMMUNITY_SERVER_ENABLE = "community_server_enable";
    String TAG = "IptvApi";

    /**
     * The stored date is only compared against null, so this returns true whenever any share date
     * remains stored, whatever day it names.
     */
    static boolean hasCommunityShared() {
        String lastCommunityShareDate = AppGlobals.getApplication()
                .getSharedPreferences(PREFERENCE_IPTV, Context.MODE_PRIVATE)
                .getString(KEY_COMMUNITY_LAST_SHARE_DATE, null);
        boolean result = false;
        if (lastCommunityShareDate != null) {
            result = true;
        }
        Log.d(TAG, "hasCommunityShared result: " + result);
        return result;
    }


    static boolean isCommunityEnable() {
        SharedPreferences sp = AppGlobals.getApplication().getSharedPreferences(PREFERENCE_IPTV, Context.MODE_PRIVATE);
        // Returns false until the server flag has been written at least once.
        boolean result = sp.getBoolean(KEY_COMMUNITY_SERVER_ENABLE, false);
        Log.d(TAG, "isCommunityEnable result: " + result);
        return result;
    }

    static void updateCommunityServerEnable(boolean isEnable) {
        Log.d(TAG, "updateCommunityServerEnable enable: " + isEnable);
        SharedPreferences sp = AppGlobals.getApplication().getSharedPreferences(PREFERENCE_IPTV, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(KEY_COMMUNITY_SERVER_ENABLE, isEnable);
        editor.apply();
    }

    static void updateCommunityShareTime() {
        SharedPreferences sp = AppGlobals.getApplication().getSharedPreferences(PREFERENCE_IPTV, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Unlike DownloadModelApi, this date is formatted with the device's default locale. Only
        // whether a date is present is checked here, not its text.
        String today = new SimpleDateFormat( "yyyy-MM-dd", Locale.getDefault()).format(new Date());
        editor.putString(KEY_COMMUNITY_LAST_SHARE_DATE, today);
        editor.apply();
    }

    void openIptvPage(boolean openBackCommunity);

    void startBookmarksActivity(int tabPosition);
}
