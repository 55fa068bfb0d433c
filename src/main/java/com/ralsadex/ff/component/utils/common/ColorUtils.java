package com.ralsadex.ff.component.utils.common;

/** The app's colours. */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static int getColor(int id) {
        return Utils.getApp().getColor(id);
    }
}
