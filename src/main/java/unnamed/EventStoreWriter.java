package unnamed;

/**
 * Stores events for the log transport (ContextualCallback.execute writes the event to eventStore,
 * then asks scheduler to upload). Written from its callers.
 */
public final class EventStoreWriter {
    public final EventStoreDatabase eventStore;
    public final EventScheduler scheduler;

    public EventStoreWriter(EventStoreDatabase eventStore, EventScheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
