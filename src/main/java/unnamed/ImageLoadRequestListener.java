/*
 * Turns Glide's per-request outcome into the ad listener's success or failure call with readable
 * text. It tolerates both a missing listener and a missing exception.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralsadex.ff.component.bannerad.data.listener.OnImageLoadListener;

/**
 * Reports a Glide image load of an ad view to the ad's OnImageLoadListener (if any). It returns
 * false, so Glide still sets the image or the error drawable itself.
 */
public final class ImageLoadRequestListener implements RequestListener<Drawable> {
    private final OnImageLoadListener listener;

    public ImageLoadRequestListener(OnImageLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (listener != null) {
            // Glide may pass a null exception, or one without a message; the fixed fallback text
            // means this path never hands the listener a null reason.
            listener.onImageLoadFail(e != null && e.getMessage() != null ? e.getMessage() : "image load failed");
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (listener != null) {
            // dataSource is not examined, so success is reported the same way whether the image
            // came from a cache or the network.
            listener.onImageLoadSuccess();
        }
        return false;
    }
}
