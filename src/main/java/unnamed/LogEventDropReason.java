package unnamed;

/**
 * Why the event store dropped events; the number is the reason code the drop statistics are kept
 * under (ContextualCallback reads 1 to 6 back, anything else as REASON_UNKNOWN). Written from its
 * callers.
 */
public enum LogEventDropReason {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6);

    public final int number;

    LogEventDropReason(int number) {
        this.number = number;
    }
}
