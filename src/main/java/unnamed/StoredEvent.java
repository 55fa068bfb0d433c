package unnamed;

import java.util.Map;

/**
 * One log event as EventRecordBuilder builds it and the event store writes it: the transport it
 * goes to, its code, payload, wall and uptime clocks, metadata, and the optional product id,
 * pseudonymous id and experiment id blobs. Written from its callers.
 */
public final class StoredEvent {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> metadata;
    public final Integer productId;
    public final String pseudonymousId;
    public final byte[] experimentIdsClear;
    public final byte[] experimentIdsEncrypted;

    public StoredEvent(String transportName, Integer code, EncodedPayload payload, Long eventMillis, Long uptimeMillis,
                       Map<String, String> metadata, Integer productId, String pseudonymousId,
                       byte[] experimentIdsClear, byte[] experimentIdsEncrypted) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
        this.productId = productId;
        this.pseudonymousId = pseudonymousId;
        this.experimentIdsClear = experimentIdsClear;
        this.experimentIdsEncrypted = experimentIdsEncrypted;
    }
}
