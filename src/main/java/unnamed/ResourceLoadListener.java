/*
 * Callbacks for a resource load that either fails with a GlideException or delivers the resource;
 * each returns a boolean to its caller.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

public interface ResourceLoadListener {
    boolean onLoadFailed(GlideException exception, Object model, LoadTarget target, boolean isFirstResource);

    boolean onResourceReady(Object resource, Object model, LoadTarget target, ResourceOrigin dataSource, boolean isFirstResource);
}
