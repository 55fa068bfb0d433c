/*
 * A Glide listener that reports each cover load's outcome to the row's view holder: failure calls
 * updateView(true), and success calls updateView(false).
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Watches a recommendation cover's load (kind 0, JavRecommendAdapter): the row's fallback (title
 * and small cover) stays up while the cover is missing and is hidden once the cover is shown.
 */
public final class CoverLoadListener implements RequestListener<Drawable> {
    public final JavRecViewHolder holder;
    public final int kind;

    public CoverLoadListener(JavRecViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.updateView(true);
        // Returning false leaves Glide's own handling in place, so the target still receives the
        // failure as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.updateView(false);
        // Returning false again lets Glide set the drawable on the target itself.
        return false;
    }
}
