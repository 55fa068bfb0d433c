package com.ralsadex.ff.component.utils.common;

/** The app's resources. */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int getDimensionPixelSize(int id) {
        return Utils.getApp().getResources().getDimensionPixelSize(id);
    }
}
