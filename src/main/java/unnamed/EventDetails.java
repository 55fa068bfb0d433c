/*
 * Holds one analytics event's fields. All of them are final and set once in the constructor, with
 * the parameters kept in an EventParams wrapper rather than a raw Bundle.
 */
package unnamed;

/**
 * A logged analytics event as it is handed on (EventRecord.toRecord/fromRecord): its name, its
 * parameters, where it came from and when it started and ended.
 */
public final class EventDetails {
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long startTime;
    public final long endTime;

    public EventDetails(String name, EventParams params, String origin, long startTime, long endTime) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
