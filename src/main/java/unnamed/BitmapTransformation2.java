/*
 * Declares a transform that takes a context, a ValueHolder3 and two ints and returns a
 * ValueHolder3.
 */
package unnamed;

import android.content.Context;

public interface BitmapTransformation2 extends DigestUpdatable {
    ValueHolder3 transform(Context context, ValueHolder3 valueHolder3, int i, int i2);
}
