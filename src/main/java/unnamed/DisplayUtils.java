/*
 * Static helpers that read screen size from the default display of the application's
 * WindowManager, plus one helper that unwraps a coroutine completion state. Each size method
 * returns -1 when the window service is unavailable. The width here uses getSize, while the height
 * and real width use getRealSize, so getScreenWidth can be smaller than getRealWidth on the same
 * device.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import kotlin.ResultKt;

import kotlinx.coroutines.CompletedExceptionally;

/**
 * 屏幕信息工具类
 */
public abstract class DisplayUtils {

    /**
     * 获取屏幕宽度
     *
     * @return "代码中"获取到的宽度(不包括虚拟按键的高度，即不包括底部NavigationBar的高度)
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) AppContext.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Callers must treat -1 as "unknown" rather than as a size.
        if (wm == null) return -1;
        Point point = new Point();
        Display defaultDisplay = wm.getDefaultDisplay();
        // getSize gives the area available to the app, which can leave out system decoration such
        // as the navigation bar.
        defaultDisplay.getSize(point);
        return point.x;
    }

    /**
     * 获取屏幕高度
     *
     * @return "代码中"获取到的高度(包括虚拟按键的高度，即包括底部NavigationBar的高度)
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) AppContext.getApplication().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return -1;
        Point point = new Point();
        Display defaultDisplay = wm.getDefaultDisplay();
        // getRealSize gives the full display size with the navigation bar included.
        defaultDisplay.getRealSize(point);
        return point.y;
    }


    /**
     * 获取屏幕宽度
     *
     * @return "代码中"获取到的宽度(包括虚拟按键的高度，即包括底部NavigationBar的高度)
     */
    public static int getRealWidth() {
        WindowManager wm = (WindowManager) AppContext.getApplication().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return -1;
        Point point = new Point();
        Display defaultDisplay = wm.getDefaultDisplay();
        defaultDisplay.getRealSize(point);
        return point.x;
    }

    /**
     * A coroutine's exceptional completion state is turned into a failure result built from its
     * cause, and any other value is returned unchanged.
     */
    public static final Object unwrapValue(Object value) {
        // ResultKt.createFailure wraps the cause in a Kotlin Result failure value.
        return value instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) value).cause) : value;
    }
}
