package unnamed;

/**
 * The name of the encoding an event payload is written in (stored in events.payload_encoding).
 * Written from its callers.
 */
public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
