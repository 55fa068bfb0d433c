/*
 * Bitmap load target for one animation frame: when the bitmap arrives it is kept, and a message is
 * posted to the handler for the frame's time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class FrameBitmapTarget extends BitmapTargetBase {
    public final Handler handler;
    public final int index;
    public final long frameTime;
    public Bitmap resource;

    public FrameBitmapTarget(Handler handler, int index, long frameTime) {
        this.handler = handler;
        this.index = index;
        this.frameTime = frameTime;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        this.resource = null;
    }

    @Override
    public final void onResourceReady(Object obj, DataSource2 glideAnimation) {
        this.resource = (Bitmap) obj;
        Handler handler1 = this.handler;
        // The message has what set to 1 and this target as obj; sendMessageAtTime treats frameTime
        // as an uptimeMillis deadline.
        handler1.sendMessageAtTime(handler1.obtainMessage(1, this), this.frameTime);
    }
}
