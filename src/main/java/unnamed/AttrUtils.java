/*
 * Reads single attributes from a context's theme, with a fallback when the theme does not define
 * them. Each TypedArray lookup wraps a one-element attribute array and recycles it in finally. The
 * array therefore goes back to the framework even when the read throws, and the value is returned
 * before that happens.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/** Theme attribute lookups. */
public final class AttrUtils {

    /** The boolean the context's theme gives the attribute; false when the theme leaves it out. */
    public static boolean getAttrBoolean(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return false;
        }
        // A theme that sets the attribute to a non-boolean value, such as an integer or a
        // reference, also yields false.
        return value.type == TypedValue.TYPE_INT_BOOLEAN && value.data != 0;
    }

    /** The theme attribute's colour state list, or defaultValue when the theme leaves it out. */
    public static ColorStateList resolveColorStateList(Context context, int attr, ColorStateList defaultValue) {
        // Index 0 of the array always refers to attr, the only attribute requested.
        TypedArray array = context.obtainStyledAttributes(new int[] {attr});
        try {
            ColorStateList value = array.getColorStateList(0);
            return value != null ? value : defaultValue;
        } finally {
            array.recycle();
        }
    }

    /** The theme attribute's drawable, or null when the theme leaves it out. */
    public static Drawable getAttrDrawable(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[] {attr});
        try {
            return array.getDrawable(0);
        } finally {
            array.recycle();
        }
    }

    /** The theme attribute's dimension in pixels, or defaultPx when the theme leaves it out. */
    public static int resolveAttrDimension(Context context, int attr, int defaultPx) {
        TypedArray array = context.obtainStyledAttributes(new int[] {attr});
        try {
            // A dimension that converts to a fraction of a pixel is rounded, and a non-zero size
            // never comes back as 0.
            return array.getDimensionPixelSize(0, defaultPx);
        } finally {
            array.recycle();
        }
    }
}
