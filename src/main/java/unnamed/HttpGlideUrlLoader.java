package unnamed;

import java.util.ArrayDeque;

public final class HttpGlideUrlLoader implements ModelLoader
{

    /**
     * The default of 2500 applies when the options carry no other timeout.
     */
    public static final Option TIMEOUT = Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final CallbackDispatcher modelCache;



    public HttpGlideUrlLoader(CallbackDispatcher modelCache)
    {

        this.modelCache = modelCache;
    }



    @Override
    public final boolean canHandle(Object model) {

        // Every model is accepted, but a model that is not a GlideUrl fails at this cast.
        GlideUrl url = (GlideUrl) model;

        return true;
    }



    @Override
    public final LoadData create(Object model, int width, int height, Options options) {

        GlideUrl url = (GlideUrl) model;


        CallbackDispatcher cache = modelCache;

        if (cache != null) {

            // The cache returns an equal GlideUrl seen earlier, so repeated loads share one
            // instance.
            BaseCache modelCache = (ModelCache) cache.target;

            CacheKey5 key = CacheKey5.get(url);

            Object result = modelCache.get(key);

            // hand the lookup key back to the pool
            ArrayDeque pool = CacheKey5.KEY_POOL;
            // The pooled key is returned right after the lookup. The put below takes a fresh key
            // because the pooled one may be reused.
            synchronized (pool) {
                pool.offer(key);
            }

            GlideUrl cached = (GlideUrl) result;

            if (cached == null) {

                modelCache.put(CacheKey5.get(url), url);
            } else {

                url = cached;
            }
        }

        Object value = options.get(TIMEOUT);

        int dialTimeout = (Integer) value;

        return new LoadData(url, new StreamFetcher(url, dialTimeout));
    }



}
