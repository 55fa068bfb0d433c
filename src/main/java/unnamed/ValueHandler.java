package unnamed;

/**
 * A unit of work the event store runs on its database or a cursor (EventStoreDatabase.inTransaction
 * hands it the SQLiteDatabase) and whose result it returns. Written from its callers.
 */
public interface ValueHandler {
    Object apply(Object input);
}
