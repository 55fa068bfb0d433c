package com.ralsadex.ff.component.utils.common;

/** The app's strings. */
public final class StringUtils {

    private StringUtils() {
    }

    public static String getString(int id) {
        return Utils.getApp().getString(id);
    }
}
