/*
 * Ad enablement check whose only answer is true, with no device test.
 */
package com.ralsadex.ff.component.overseabase.base.util;

public class DeviceUtils {

    public static boolean isAdEnable() {
        return true;
    }
}
