/*
 * A Glide listener for one poster load: success hides the holder's fallback content and lets Glide
 * show the image, while failure is absorbed so nothing else changes.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Written from its caller (SubscribeAdapter's grid poster load): once the poster is ready the
 * holder's fallback (site icon and title) is hidden; a failed load keeps the fallback.
 */
public final class ThumbnailLoadListener implements RequestListener<Drawable> {
    public final RecommendPlayerViewHolder holder;
    public final int kind;

    public ThumbnailLoadListener(RecommendPlayerViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning true marks the failure as handled, so Glide does not apply the target's error
        // drawable and the fallback stays.
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.setContentVisible(false);
        // Returning false lets Glide set the drawable on the target as usual.
        return false;
    }
}
