/*
 * Base for Glide bitmap transformations: the final transform works out the target size, runs the
 * subclass's transformBitmap with Glide's shared bitmap pool, and wraps any new bitmap in a pooled
 * resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

public abstract class BitmapTransformation implements BitmapTransformation2 {

    // === BitmapTransformation2 IMPLEMENTATION ===
    @Override
    public final ValueHolder3 transform(Context context, ValueHolder3 valueHolder3, int i, int i2) {
        if (Ac3Util.isValidDimensions(i, i2)) {
            BitmapReusePool pool = Glide.get(context).bitmapPool;
            Bitmap bitmap = (Bitmap) valueHolder3.get();
            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL and is replaced by the bitmap's own size.
            // For example, (MIN_VALUE, 300) on a 640x480 bitmap gives 640x300.
            Bitmap bitmapTransformBitmap = this.transformBitmap(
                pool,
                bitmap,
                i == Integer.MIN_VALUE ? bitmap.getWidth() : i,
                i2 == Integer.MIN_VALUE ? bitmap.getHeight() : i2
            );
            // The input holder is reused when the subclass returns the same bitmap.
            return bitmap.equals(bitmapTransformBitmap) ? valueHolder3 : PooledBitmapResource.obtain(pool, bitmapTransformBitmap);
        } else {
            StringBuilder message = new StringBuilder("Cannot apply transformation on width: ");
            message.append(i);
            message.append(" or height: ");
            message.append(i2);
            message.append(" less than or equal to zero and not Target.SIZE_ORIGINAL");
            // Rejected sizes are reported and yield null, so callers must handle a null result.
            ErrorReporter.report(message.toString());
            return null;
        }
    }

    // === BITMAP TRANSFORM ===
    public abstract Bitmap transformBitmap(BitmapReusePool pool, Bitmap bitmap, int i, int i1);
}
