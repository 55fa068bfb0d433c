package com.ralsadex.ff.component.utils.common;

import android.app.Application;

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

/**
 * The application the utils work with. It is the one GlobalContext holds (set by the application
 * and by UtilsApiImpl.attach).
 */
public final class Utils {

    private Utils() {
    }

    public static void init(Application app) {
        GlobalContext.setAppContext(app);
    }

    public static Application getApp() {
        return (Application) GlobalContext.getAppContext();
    }
}
