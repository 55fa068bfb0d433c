package unnamed;

/**
 * Size limits of the event store: the database may grow to maxStorageBytes (10 MB by default),
 * and a payload larger than maxBlobBytesPerRow (80 KB by default) is stored in chunks. Written
 * from its callers.
 */
public final class EventStoreConfig {
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10L * 1024 * 1024, 80 * 1024);

    public final long maxStorageBytes;
    public final int maxBlobBytesPerRow;

    public EventStoreConfig(long maxStorageBytes, int maxBlobBytesPerRow) {
        this.maxStorageBytes = maxStorageBytes;
        this.maxBlobBytesPerRow = maxBlobBytesPerRow;
    }
}
