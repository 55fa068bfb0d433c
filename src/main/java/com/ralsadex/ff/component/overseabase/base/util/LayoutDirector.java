/*
 * Reports whether the application context's current configuration lays out right-to-left;
 * GlobalContext must be set first.
 */
package com.ralsadex.ff.component.overseabase.base.util;

import android.view.View;

public class LayoutDirector {
    public static boolean isRtl(){
        return GlobalContext.getAppContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
