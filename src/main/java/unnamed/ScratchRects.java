/*
 * One static Rect instance, created when the class loads and shared by every user of this field.
 */
package unnamed;

import android.graphics.Rect;

public abstract class ScratchRects {
    public static final Rect SCRATCH_RECT = new Rect();
}
