/*
 * Builds a ProgressiveSource for each media item. The source gets a new per-item session object
 * from keyFactory, plus the data factory, the extractor adapter, the helper and the buffer size,
 * which are set once in the constructor and shared by every source this factory makes.
 */
package unnamed;

import java.util.Objects;

public final class ChunkedSourceFactory
implements SourceFactory {
    public final DataFactory frameSource;
    public final ExtractorAdapter loaderFactory;
    public final AppExecutors keyFactory;
    public final ConfigurableHelper cacheStrategy;
    public final int bufferSize;

    public ChunkedSourceFactory(DataFactory dataFactory, ExtractorProvider extractorProvider) {
        // These helpers are built once, with fixed mode arguments, and reused for all sources.
        ExtractorAdapter extractorAdapter = new ExtractorAdapter(extractorProvider, 17);
        AppExecutors appExecutors = new AppExecutors(7);
        ConfigurableHelper configurableHelper = new ConfigurableHelper(9);
        this.frameSource = dataFactory;
        this.loaderFactory = extractorAdapter;
        this.keyFactory = appExecutors;
        this.cacheStrategy = configurableHelper;
        // 0x100000 is 1,048,576 bytes, i.e. 1 MiB.
        this.bufferSize = 0x100000;
    }

    @Override
    public final PlayableSource createMediaSource(MediaItem mediaItem) {
        // Throws NullPointerException for an item without localConfiguration, so such an item
        // fails before any source is built.
        Objects.requireNonNull(mediaItem.localConfiguration);
        Objects.requireNonNull(mediaItem.localConfiguration);
        // Each call asks for a new session object for this specific item.
        SessionManager sessionManager = this.keyFactory.createKey(mediaItem);
        ConfigurableHelper configurableHelper = this.cacheStrategy;
        int n = this.bufferSize;
        DataFactory dataFactory = this.frameSource;
        ExtractorAdapter extractorAdapter = this.loaderFactory;
        return new ProgressiveSource(mediaItem, dataFactory, extractorAdapter, sessionManager, configurableHelper, n);
    }
}
