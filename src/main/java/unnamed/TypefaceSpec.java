/*
 * Holds either a ready Typeface or a font resource id. The id form leaves typeface null, and the
 * Typeface form sets the id to 0.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceSpec {

    public final Typeface typeface;
    public final int fontResId;

    public TypefaceSpec(int fontResId) {
        this.typeface = null;
        this.fontResId = fontResId;
    }

    public TypefaceSpec(Typeface typeface) {
        this.typeface = typeface;
        this.fontResId = 0;
    }
}
