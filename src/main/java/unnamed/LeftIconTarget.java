/*
 * Image load target bound to one tile holder; it keeps the adapter for its context, the holder it
 * draws on, and the fallback icon resource.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts a loaded stream logo on the tile's left icon; when the load is cleared the type icon
 * comes back.
 */
public final class LeftIconTarget extends CustomTarget<Drawable>
{
    public final int iconRes;
    public final StreamItemViewHolder holder;
    public final StreamListAdapter source;
    
    public LeftIconTarget(final StreamListAdapter source, final StreamItemViewHolder holder, final int iconRes) {
        super();
        this.source = source;
        this.holder = holder;
        this.iconRes = iconRes;
    }
    
    @Override
    public final void onLoadCleared(final Drawable drawable) {
        // Ignores the placeholder Glide passes and reloads iconRes from the adapter's context on
        // every clear.
        this.holder.largeItem.setLeftIconDrawable(AppCompatResources.getDrawable(this.source.context, this.iconRes));
    }
    
    @Override
    public final void onResourceReady(final Drawable drawable, final Transition<? super Drawable> transition) {
        // The transition is ignored, so the logo is shown at once without animation.
        this.holder.largeItem.setLeftIconDrawable(drawable);
    }
}
