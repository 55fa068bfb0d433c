package unnamed;

/**
 * The store-wide part of the client metrics: the storage figures. Written from its callers.
 */
public final class EventSupplier {
    public final PageLimit storage;

    public EventSupplier(PageLimit storage) {
        this.storage = storage;
    }
}
