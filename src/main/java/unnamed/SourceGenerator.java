package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * An image load from its source (SimpleSqlQuery's load callbacks report to it): the load running
 * now, the data waiting to be written to the disk cache, where the outcome goes, the key asked for
 * and the disk cache strategy of the request.
 */
public final class SourceGenerator {
    public volatile ModelLoader.LoadData loadingData;
    public Object dataToCache;
    public final FetcherReadyCallback callback;
    public final Key originalKey;
    public final Settings helper;

    public SourceGenerator(FetcherReadyCallback callback, Key originalKey, DiskCacheStrategy diskCacheStrategy) {
        this.callback = callback;
        this.originalKey = originalKey;
        this.helper = new Settings(diskCacheStrategy);
    }

    public static final class Settings {
        public final DiskCacheStrategy diskCacheStrategy;

        Settings(DiskCacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
        }
    }
}
