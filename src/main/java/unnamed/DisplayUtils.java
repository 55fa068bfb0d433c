package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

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
        // Each of these methods returns -1 when the window service gives back no window manager.
        WindowManager wm = (WindowManager) AppContext.getApplication().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return -1;
        Point point = new Point();
        Display defaultDisplay = wm.getDefaultDisplay();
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
     * A ScopedZstFrameParser7 is turned into a failure result built from its wrapped value, and
     * any other value is returned unchanged.
     */
    public static final Object unwrapValue(Object value) {
        return value instanceof ScopedZstFrameParser7 ? Results.failure(((ScopedZstFrameParser7) value).value) : value;
    }

    /**
     * Only kind 1 with a location other than NONE writes anything, appending
     * "namespace.name:detail" and returning true; every other case leaves builder untouched and
     * returns false.
     */
    public static boolean appendQualifiedName(int kind, SourceLocation location, StringBuilder builder) {
        switch (kind - 1) {
            case 0:
                // When location is NONE, control falls through to default and returns false.
                if (location != SourceLocation.NONE) {
                    builder.append(location.getNamespace());
                    builder.append('.');
                    builder.append(location.getName());
                    builder.append(':');
                    builder.append(location.getDetail());
                    return true;
                }
            default:
                return false;
        }
    }
}
