/*
 * Lazily creates one Handler on the main Looper; the method is synchronized so that calls racing
 * at first use share a single instance.
 */
package com.ralsadex.ff.component.overseabase.base.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static Handler handler;

    public synchronized static Handler opt() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
