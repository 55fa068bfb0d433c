/*
 * DEBUG is a public static switch that stays false until something sets it. i and d write only
 * while it is true; e always writes.
 */
package com.ralsadex.ff.component.animer.glow.view.utils;

import android.util.Log;

/**
 * The focus-effect component's log helper; info and debug lines only in debuggable runs.
 */
public final class LogUtil {
    public static boolean DEBUG = false;

    private LogUtil() {
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
