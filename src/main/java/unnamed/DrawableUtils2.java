/*
 * Static helper that loads a drawable resource through AppCompatResources, along with a zero
 * constant for callers that pass no flags.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.WeakHashMap;

public abstract class DrawableUtils2 {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        // The ThreadLocal and the WeakHashMap are created but not stored anywhere.
        new ThreadLocal<>();
        new WeakHashMap<>(0);
    }

    /**
     * Loads through AppCompat's shared drawable manager.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
