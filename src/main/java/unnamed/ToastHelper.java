package unnamed;

import android.widget.Toast;

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

/** Toasts from the application context; duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
public final class ToastHelper {

    public static void show(CharSequence text, int duration) {
        Toast.makeText(GlobalContext.getAppContext(), text, duration).show();
    }

    public static void show(int resId, int duration) {
        Toast.makeText(GlobalContext.getAppContext(), resId, duration).show();
    }

    public static void showToast(int resId, int duration) {
        show(resId, duration);
    }
}
