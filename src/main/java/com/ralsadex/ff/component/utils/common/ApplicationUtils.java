package com.ralsadex.ff.component.utils.common;

import android.app.Application;

/** The application, as {@link Utils#getApp()} gives it. */
public final class ApplicationUtils {

    private ApplicationUtils() {
    }

    public static Application getApp() {
        return Utils.getApp();
    }
}
