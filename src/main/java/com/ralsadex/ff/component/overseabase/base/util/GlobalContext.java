/*
 * Static holder for the application Context; setAppContext ignores null and stores
 * getApplicationContext() instead of the given context, and getAppContext returns null until it
 * has been set.
 */
package com.ralsadex.ff.component.overseabase.base.util;

import android.content.Context;

public class GlobalContext {
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        if(context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
