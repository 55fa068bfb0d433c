package com.ralsadex.ff.component.utils.common;

import com.ralsadex.ff.component.animer.utils.SystemPropertiesUtils;

/** System properties, read as SystemPropertiesUtils reads them; a missing one gives "". */
public final class SystemPropertyUtils {

    private SystemPropertyUtils() {
    }

    public static String get(String key) {
        return SystemPropertiesUtils.get(key, "");
    }
}
