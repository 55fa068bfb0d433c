/*
 * Logs msg at info level under the tag HttpLog, but only while HttpCore reports that logging is
 * enabled.
 */
package com.ralsadex.ff.component.core.http.core.utils;

import android.util.Log;

import com.ralsadex.ff.component.core.http.core.HttpCore;

public class LogPrinter {

    public static void print(String msg) {
        boolean logEnabled = HttpCore.getInstance().isLogEnabled();
        if (logEnabled) {
            Log.i("HttpLog", msg);
        }
    }

}
