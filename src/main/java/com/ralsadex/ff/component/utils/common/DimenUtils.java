package com.ralsadex.ff.component.utils.common;

/** Dimensions, as {@link ResourceUtils} reads them. */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static int getDimensionPixelSize(int id) {
        return ResourceUtils.getDimensionPixelSize(id);
    }
}
