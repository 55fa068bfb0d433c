package unnamed;

/**
 * An event as read back from the event store: its events row id, transport context and event.
 * Written from its callers.
 */
public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final StoredEvent event;

    public PersistedEvent(long id, TransportContext transportContext, StoredEvent event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
