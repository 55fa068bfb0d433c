package unnamed;

import java.util.List;

/**
 * The client metrics the event store reports: the time window they cover, the dropped events by
 * transport, the store-wide figures and the app's package name. Written from its callers.
 */
public final class EventStoreResult {
    public final RangePair window;
    public final List<NamedItemList> droppedByTransport;
    public final EventSupplier global;
    public final String packageName;

    public EventStoreResult(RangePair window, List<NamedItemList> droppedByTransport, EventSupplier global, String packageName) {
        this.window = window;
        this.droppedByTransport = droppedByTransport;
        this.global = global;
        this.packageName = packageName;
    }
}
