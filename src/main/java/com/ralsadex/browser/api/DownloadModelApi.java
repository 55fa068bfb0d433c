/*
 * Static helpers over the download_config SharedPreferences file that decide whether download
 * entry points appear and record when a download happens. Two stored values drive them: a server
 * flag written by updateServerDownloadEnable, and a yyyy-MM-dd last-download date written by
 * updateDownloadTime. Once any date is stored, isDownloadEnable (and so showSettingPageIcon)
 * returns true whatever the flag says. showHomePageIcon is true only on the same local day as the
 * stored date. startDownloadManagerActivity opens the download manager screen by its explicit
 * class name.
 */
package com.ralsadex.browser.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.ActivityLauncher;
import unnamed.AppGlobals;

public interface DownloadModelApi extends IProvider {
    String PREFERENCE_DOWNLOAD = "download_config";
    String KEY_LAST_DOWNLOAD_DATE = "last_download_date";
    String KEY_SERVER_DOWNLOAD_ENABLE = "server_download_enable";
    String TAG = "DownloadModelApi";


    /**
     * The server flag counts only until the first download is recorded. For example, a flag of
     * false with any stored date yields true, while no date and an unset flag yields false.
     */
    static boolean isDownloadEnable() {
        SharedPreferences sp = AppGlobals.getApplication().getSharedPreferences(PREFERENCE_DOWNLOAD, Context.MODE_PRIVATE);
        String lastDownloadDate = sp.getString(KEY_LAST_DOWNLOAD_DATE, null);
        boolean result = false;
        if (lastDownloadDate == null) {
            result = sp.getBoolean(KEY_SERVER_DOWNLOAD_ENABLE, false);
        } else {
            result = true;
        }
        Log.d(TAG, "isDownloadEnable result: " + result + " lastDownloadDate: " + lastDownloadDate);
        return result;
    }
    //仅当最近一次下载日期为今天时展示入口
    static boolean showHomePageIcon(){
        String lastDownloadDate = AppGlobals.getApplication()
                .getSharedPreferences(PREFERENCE_DOWNLOAD, Context.MODE_PRIVATE)
                .getString(KEY_LAST_DOWNLOAD_DATE, null);
        boolean result = false;
        if(lastDownloadDate != null){
            // This method and updateDownloadTime both format with Locale.US in the default time
            // zone, so the strings match only on the same local day. A date stored yesterday
            // compares unequal today.
            String today = new SimpleDateFormat( "yyyy-MM-dd", Locale.US).format(new Date());
            result = lastDownloadDate.equals(today);
        }
        Log.d(TAG, "showHomePageIcon result: " + result);
        return result;
    }

    /**
     * Mirrors isDownloadEnable, so the settings entry stays visible after any recorded download,
     * not just on that day.
     */
    static boolean showSettingPageIcon(){
        return isDownloadEnable();
    }


    static boolean startDownloadManagerActivity() {
        Intent intent = new Intent();
        // The target package and activity are fixed strings, and the method returns whatever
        // ActivityLauncher.launch reports.
        intent.setClassName("com.ralsadex.browser",
                "com.ralsadex.browser.download.activity.DownloadManagerActivity");
        return ActivityLauncher.launch(intent);
    }

    static void updateDownloadTime() {
        SharedPreferences sp = AppGlobals.getApplication().getSharedPreferences(PREFERENCE_DOWNLOAD, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Overwrites any earlier date, so only the latest download day is kept. apply writes to
        // disk in the background, but later reads in this process already see the new value.
        String today = new SimpleDateFormat( "yyyy-MM-dd", Locale.US).format(new Date());
        editor.putString(KEY_LAST_DOWNLOAD_DATE, today);
        editor.apply();
    }

    static void updateServerDownloadEnable(boolean isEnable) {
        Log.d(TAG,"updateServerDownloadEnable enable: " + isEnable);
        SharedPreferences sp = AppGlobals.getApplication().getSharedPreferences(PREFERENCE_DOWNLOAD, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // isDownloadEnable reads this flag only while no download date is stored.
        editor.putBoolean(KEY_SERVER_DOWNLOAD_ENABLE, isEnable);
        editor.apply();
    }
}
