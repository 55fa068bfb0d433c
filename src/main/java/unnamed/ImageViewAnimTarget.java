/*
 * Shows an image-loading result in an ImageView, as a Bitmap when kind is 0 and as a Drawable
 * otherwise, and runs any Animatable result. The clear, fail and start callbacks reset the current
 * resource and show the given placeholder drawable. onResourceReady sets the result and starts it
 * if it is animatable, and onStart and onStop resume and pause that animation. onLoadCleared also
 * removes the size and attach-state listeners kept by the base target.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public final class ImageViewAnimTarget extends ImageViewTargetBase {
    /**
     * 0 selects Bitmap resources and any other value selects Drawable; a resource of the other
     * type makes setResource throw ClassCastException.
     */
    public final int kind;
    /**
     * Non-null only while the current resource is animatable; every clear, failure or load start
     * resets it to null.
     */
    public Animatable animatable;

    public ImageViewAnimTarget(final ImageView imageView, int kind) {
        super((View)imageView);
        this.kind = kind;
    }

    /**
     * The reset paths pass null, which both casts accept, so either kind can clear the image.
     */
    public final void setResource(final Object o) {
        switch (kind) {
            case 0:
                ((ImageView)this.view).setImageBitmap((Bitmap)o);
                break;
            default:
                ((ImageView)this.view).setImageDrawable((Drawable)o);
        }
    }

    @Override
    public final void onLoadCleared(final Drawable drawable) {
        // Drops any pending size measurement. The pre-draw listener is removed only while the
        // observer is alive, since a dead ViewTreeObserver throws on removal, and queued size
        // callbacks are discarded.
        ViewSizeResolver viewTarget = this.viewTarget;
        final ViewTreeObserver viewTreeObserver = viewTarget.view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(viewTarget.preDrawListener);
        }
        viewTarget.preDrawListener = null;
        viewTarget.sizeCallbacks.clear();
        // Root targets keep their attach listener; others remove it and clear the flag, so that
        // onLoadStarted can register it again.
        if (!this.isRoot) {
            final AttachStateListener listener = this.attachListener;
            if (listener != null && this.isAttachListenerAdded) {
                this.view.removeOnAttachStateChangeListener(listener);
                this.isAttachListenerAdded = false;
            }
        }
        // The running animation is stopped before the resource is released.
        if (this.animatable != null) {
            this.animatable.stop();
        }
        // The resource is cleared first and the placeholder, possibly null, is applied last, so
        // the placeholder is what remains visible.
        this.setResource(null);
        this.animatable = null;
        ((ImageView)this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onLoadFailed(final Drawable drawable) {
        this.setResource(null);
        this.animatable = null;
        ((ImageView)this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onLoadStarted(final Drawable drawable) {
        final AttachStateListener listener = this.attachListener;
        // The flag keeps the same listener from being registered twice across repeated loads.
        if (listener != null && !this.isAttachListenerAdded) {
            this.view.addOnAttachStateChangeListener(listener);
            this.isAttachListenerAdded = true;
        }
        this.setResource(null);
        this.animatable = null;
        ((ImageView)this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onResourceReady(final Object o, final ResourceTransition transition) {
        this.setResource(o);
        // For example, an animated drawable is set, started and kept for onStart and onStop, while
        // a Bitmap leaves animatable null.
        if (o instanceof Animatable) {
            (this.animatable = (Animatable)o).start();
            return;
        }
        this.animatable = null;
    }

    @Override
    public final void onStart() {
        if (this.animatable != null) {
            this.animatable.start();
        }
    }

    @Override
    public final void onStop() {
        if (this.animatable != null) {
            this.animatable.stop();
        }
    }
}
