/*
 * Reads a TextView's getHorizontallyScrolling through ReflectionInvoker, passing Boolean.FALSE as
 * the third argument.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewHelper {

    public boolean isHorizontallyScrolling(TextView view) {
        return (Boolean) ReflectionInvoker.invoke(view, "getHorizontallyScrolling", Boolean.FALSE);
    }
}
