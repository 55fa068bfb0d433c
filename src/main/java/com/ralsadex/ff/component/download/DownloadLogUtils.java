/*
 * Logs download messages under one fixed tag; logE also prints the exception's stack trace before
 * logging it at error level.
 */
package com.ralsadex.ff.component.download;

import android.util.Log;

/**
 * @Description: 日志
 */
public class DownloadLogUtils {
    private static final String TAG = "DownloadSDK";

    public static void logE(String msg, Exception e) {
        e.printStackTrace();
        Log.e(TAG, msg, e);
    }

    public static void logI(String msg) {
        Log.i(TAG, msg);
    }
}
