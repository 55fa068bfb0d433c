package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.WeakHashMap;

public abstract class DrawableUtils2 {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        // These objects are created and not kept.
        new ThreadLocal<>();
        new WeakHashMap<>(0);
    }

    /**
     * Loads through the shared DrawableCache instance.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return DrawableCache.getInstance().load(context, resId);
    }
}
