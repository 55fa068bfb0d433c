package com.ralsadex.ff.component.utils.common;

import java.util.Collection;

/** Collection checks. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
