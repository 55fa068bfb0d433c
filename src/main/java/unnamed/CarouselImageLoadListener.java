/*
 * Logs failed image loads with the exception under the CarouselImageView tag. Both callbacks
 * return false and do nothing else.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

public final class CarouselImageLoadListener implements ResourceLoadListener {

    @Override
    public boolean onLoadFailed(GlideException e, Object model, ImageTarget target, boolean isFirstResource) {
        Logger.d("CarouselImageView", "setImageUrl, onLoadFailed: " + e);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, ImageTarget target, ImageDataSource dataSource, boolean isFirstResource) {
        // Returns false without touching the resource or the target.
        return false;
    }

}
