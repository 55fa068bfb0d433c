package com.ralsadex.ff.component.overseabase.base.util;

import android.util.Log;

/** Tagged debug and info logging that can be switched off as a whole. */
public class Logger {
    private static boolean enableLog = true;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static void d(String tag, String msg) {
        if (enableLog) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (enableLog) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
