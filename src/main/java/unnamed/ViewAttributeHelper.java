/*
 * Static pass-through to View.saveAttributeDataForStyleable. That call records on the view the
 * styleable array, attribute set, resolved TypedArray, and the default style attribute and
 * resource used to style it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public abstract class ViewAttributeHelper {
    public static void saveAttributeData(View view,
                                         Context context,
                                         int[] arr,
                                         AttributeSet set,
                                         TypedArray a,
                                         int defStyleAttr,
                                         int defStyleRes
    ) {
        view.saveAttributeDataForStyleable(context, arr, set, a, defStyleAttr, defStyleRes);
    }
}
