/*
 * A Glide target of fixed size 284 by 160. When the resource is ready it posts itself as message 1
 * to a handler on the main looper, and clearing the load does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.RequestManager;

public final class GlideDrawableTarget extends BaseSizedTarget {
    /**
     * Static, so a single handler on the main looper, with its callback, receives the messages
     * from every instance.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper(), new MainHandlerCallback(0));
    public final RequestManager requestManager;

    public GlideDrawableTarget(RequestManager requestManager) {
        super(284, 160);
        this.requestManager = requestManager;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object resource, ResourceTransition transition) {
        mainHandler.obtainMessage(1, this).sendToTarget();
    }
}
