package unnamed;

/**
 * How many events of one transport were dropped for one reason. Written from its callers.
 */
public final class DroppedEventRecord {
    public final long count;
    public final LogEventDropReason reason;

    public DroppedEventRecord(long count, LogEventDropReason reason) {
        this.count = count;
        this.reason = reason;
    }
}
