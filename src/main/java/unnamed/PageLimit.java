package unnamed;

/**
 * The event store's size in bytes against the most it may hold. Written from its callers.
 */
public final class PageLimit {
    public final long currentBytes;
    public final long maxBytes;

    public PageLimit(long currentBytes, long maxBytes) {
        this.currentBytes = currentBytes;
        this.maxBytes = maxBytes;
    }
}
