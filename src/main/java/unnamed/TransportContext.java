package unnamed;

/**
 * Where the log transport sends events: a backend by name, the backend's extras (may be null) and
 * a priority. The event store keeps one transport_contexts row for each. Written from its callers.
 */
public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
