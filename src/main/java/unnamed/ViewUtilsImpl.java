/*
 * Calls hidden View methods to set bounds, transition visibility and matrix transforms. The first
 * NoSuchMethodError turns that one call off for the rest of the process, after which the method
 * does nothing. Each operation has its own static flag, so one missing method leaves the others
 * active. On API 28, transition visibility is written into the view's mViewFlags field through
 * reflection, with the field looked up once and cached in ViewFlagsReflection.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class ViewUtilsImpl extends ViewUtilsBase {

    public static boolean sTryHiddenSetLeftTopRightBottom = true;

    public static boolean sTryHiddenSetTransitionVisibility = true;

    public static boolean sTryHiddenTransformMatrixToGlobal = true;

    public static boolean sTryHiddenTransformMatrixToLocal = true;

    public void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        if (sTryHiddenSetLeftTopRightBottom) {
            try {
                v.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                // Later calls skip the attempt and change nothing.
                sTryHiddenSetLeftTopRightBottom = false;
            }
        }
    }

    public void setTransitionVisibility(View view, int visibility) {
        // API 28 takes the reflection path in place of the hidden method.
        if (Build.VERSION.SDK_INT == 28) {
            if (!ViewFlagsReflection.viewFlagsFieldFetched) {
                try {
                    (ViewFlagsReflection.viewFlagsField = View.class.getDeclaredField("mViewFlags")).setAccessible(true);
                } catch (NoSuchFieldException e) {
                    Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
                }
                // Marked fetched even when the lookup fails, so it runs only once; viewFlagsField
                // then stays null and the write is skipped.
                ViewFlagsReflection.viewFlagsFieldFetched = true;
            }
            Field viewFlagsField = ViewFlagsReflection.viewFlagsField;
            if (viewFlagsField != null) {
                try {
                    int flags = viewFlagsField.getInt(view);
                    // Clears the bits masked by 0xc and ORs in visibility: flags 0x15 with
                    // View.GONE (8) give 0x11 | 8 = 0x19.
                    ViewFlagsReflection.viewFlagsField.setInt(view, flags & ~0xc | visibility);
                } catch (IllegalAccessException e) {
                    // Flags stay unchanged when the field cannot be written.
                }
            }
        } else if (sTryHiddenSetTransitionVisibility) {
            try {
                view.setTransitionVisibility(visibility);
            } catch (NoSuchMethodError e) {
                // From then on, calls on other API levels do nothing.
                sTryHiddenSetTransitionVisibility = false;
            }
        }
    }

    public void transformMatrixToGlobal(View view, Matrix m) {
        if (sTryHiddenTransformMatrixToGlobal) {
            try {
                view.transformMatrixToGlobal(m);
            } catch (NoSuchMethodError e) {
                sTryHiddenTransformMatrixToGlobal = false;
            }
        }
    }

    public void transformMatrixToLocal(ViewGroup view, Matrix m) {
        if (sTryHiddenTransformMatrixToLocal) {
            try {
                view.transformMatrixToLocal(m);
            } catch (NoSuchMethodError e) {
                sTryHiddenTransformMatrixToLocal = false;
            }
        }
    }
}
