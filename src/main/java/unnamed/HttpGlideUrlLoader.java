/*
 * Glide model-loader factory that turns a GlideUrl into LoadData fetched by HttpUrlFetcher, using
 * the TIMEOUT option from the request options. When a ModelCache is given, equal URLs are
 * deduplicated: the first is stored, and later requests reuse the cached instance.
 */
package unnamed;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;


public final class HttpGlideUrlLoader implements NodeFactory
{

    public static final Option TIMEOUT = com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.TIMEOUT;

    public final ModelCache modelCache;



    public HttpGlideUrlLoader(ModelCache modelCache)
    {

        this.modelCache = modelCache;
    }



    /**
     * Returns true for every model once it casts to GlideUrl.
     */
    @Override
    public final boolean canHandle(Object model) {

        GlideUrl url = (GlideUrl) model;

        return true;
    }



    @Override
    public final ModelLoader.LoadData create(Object model, int width, int height, Options options) {

        GlideUrl url = (GlideUrl) model;


        ModelCache cache = modelCache;

        if (cache != null) {

            // Width and height are fixed at 0, so cache entries depend only on the URL.
            GlideUrl cached = (GlideUrl) cache.get(url, 0, 0);

            if (cached == null) {

                cache.put(url, 0, 0, url);
            } else {

                url = cached;
            }
        }

        Object value = options.get(TIMEOUT);

        // Glide's Options.get returns the option's default when it is unset, so the unboxed value
        // is the configured or default timeout.
        int dialTimeout = (Integer) value;

        return new ModelLoader.LoadData(url, new HttpUrlFetcher(url, dialTimeout));
    }



}
