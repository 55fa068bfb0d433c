/*
 * Builds each Toast from the application context, applies the shared gravity and offsets when they
 * are set, and shows it at once; showToast just forwards to the resource overload.
 */
package unnamed;

import android.widget.Toast;

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

/**
 * Toasts from the application context; duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). A
 * caller may set gravity (and its offsets) first to place the next toasts; 0 keeps the default.
 */
public final class ToastHelper {
    /**
     * This is shared static state: a value set once applies to every later toast from any caller
     * until gravity is set back to 0.
     */
    public static int gravity;
    public static int xOffset;
    public static int yOffset;

    public static void show(CharSequence text, int duration) {
        place(Toast.makeText(GlobalContext.getAppContext(), text, duration)).show();
    }

    public static void show(int resId, int duration) {
        place(Toast.makeText(GlobalContext.getAppContext(), resId, duration)).show();
    }

    public static void showToast(int resId, int duration) {
        show(resId, duration);
    }

    private static Toast place(Toast toast) {
        if (gravity != 0) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        return toast;
    }
}
