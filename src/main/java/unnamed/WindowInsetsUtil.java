/*
 * Static helpers that install, dispatch and apply window-insets listeners on a view.
 * setOnApplyInsetsListener wraps a non-null InsetsListener in a WindowInsetsApplier; given null,
 * it reinstalls the platform listener stored under the animation-callback tag.
 * dispatchWindowInsets forwards insets to that same stored tag listener, and applySystemInsets
 * computes system window insets through the platform WindowInsets object.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.ralsadex.browser.R;

public abstract class WindowInsetsUtil {
    public static void setOnApplyInsetsListener(View view, InsetsListener insetsListener) {
        // The InsetsListener is kept in a view tag only below API 30; from API 30 on that tag is
        // left as it is.
        if ((Build.VERSION.SDK_INT < 30)) {
            view.setTag(R.id.tag_on_apply_window_listener, insetsListener);
        }
        if (insetsListener == null) {
            // A null InsetsListener reinstalls whatever listener sits under the animation-callback
            // tag, which removes the listener if that tag is also null.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
        } else {
            view.setOnApplyWindowInsetsListener(new WindowInsetsApplier(view, insetsListener));
        }
    }

    public static void dispatchWindowInsets(WindowInsets windowInsets, View view) {
        View.OnApplyWindowInsetsListener tag = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (tag != null) {
            tag.onApplyWindowInsets(view, windowInsets);
        }
    }

    public static WindowInsetsCompat applySystemInsets(View view, WindowInsetsCompat windowInsets, Rect rect) {
        WindowInsets platformInsets = windowInsets.toWindowInsets();
        if (platformInsets != null) {
            return WindowInsetsCompat.toWindowInsetsCompat(view.computeSystemWindowInsets(platformInsets, rect), view);
        }
        // Without platform insets nothing is computed: rect is emptied and the input is returned
        // unchanged.
        rect.setEmpty();
        return windowInsets;
    }
}
