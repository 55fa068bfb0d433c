package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** Theme attribute lookups. */
public final class AttrUtils {

    /** The boolean the context's theme gives the attribute; false when the theme leaves it out. */
    public static boolean getAttrBoolean(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return false;
        }
        return value.type == TypedValue.TYPE_INT_BOOLEAN && value.data != 0;
    }
}
