/*
 * Bitmap target that discards every bitmap it receives; the int goes straight to ServiceHub.
 */
package unnamed;

import android.graphics.Bitmap;

public final class NoOpBitmapTarget extends ServiceHub
{
    @Override
    public final void onBitmapReady(final Bitmap bitmap) {
    }

    public NoOpBitmapTarget(final int i) {
        super(i);
    }
}
