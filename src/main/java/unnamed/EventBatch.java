/*
 * A protobuf-style message holding a list of EventItem entries and an int TTL. A shared default
 * instance is registered at class load, and builders and parsed copies are made from it. Fields
 * change only through static helpers that write straight into a given instance. addItems swaps the
 * starting immutable list for a mutable copy before the first add.
 */
package unnamed;

import com.google.android.gms.internal.pal.zzadi;

public final class EventBatch extends AdapterInput {
    private static final EventBatch DEFAULT_INSTANCE;
    private ImmutableList2 items_ = EmptyImmutableLists.EMPTY_LIST;
    private int ttlSeconds_;

    @Override
    public final Object dynamicMethod(final int n) {
        // Dispatches on a 1-based code. 1 returns the byte 1, 3 a RawMessageInfo over the default
        // instance, 4 a new empty message, 5 a MessageBuilder and 6 the default instance. 2 and
        // any other code return null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return EventBatch.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder(EventBatch.DEFAULT_INSTANCE);
            }
            case 3: {
                return new EventBatch();
            }
            case 2: {
                return new RawMessageInfo(EventBatch.DEFAULT_INSTANCE, "", new Object[] { "", "", EventItem.class });
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
        }
    }

    static {
        // The instance is assigned and registered in one step, before newBuilder or parseFrom can
        // use it.
        AdapterInput.registerDefaultInstance(EventBatch.class, DEFAULT_INSTANCE = new EventBatch());
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) EventBatch.DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Parses the bytes against the default instance and may throw the declared zzadi.
     */
    public static EventBatch parseFrom(final byte[] array, final ExtensionRegistry extensionRegistry) throws zzadi {
        return (EventBatch) AdapterInput.parseFrom(EventBatch.DEFAULT_INSTANCE, array, extensionRegistry);
    }

    /**
     * Writes the field directly and sets no presence bit. getFlags reads the value back.
     */
    public static void setTtlSeconds(final EventBatch eventBatch, final int ttlSeconds) {
        eventBatch.ttlSeconds_ = ttlSeconds;
    }

    public static void addItems(final EventBatch eventBatch, final EventItem item) {
        ImmutableList2 items = eventBatch.items_;
        // Copy the list before the first write if it is still immutable.
        if (!((BaseProtoList) items).mutable) {
            // Without this copy the add would go into the shared immutable list.
            eventBatch.items_ = AdapterInput.mutableCopy(items);
        }
        eventBatch.items_.add(item);
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    /**
     * Returns the value stored by setTtlSeconds; there is no separate flags field.
     */
    public final int getFlags() {
        return this.ttlSeconds_;
    }

    /**
     * Returns the stored list reference itself, not a copy.
     */
    public final ImmutableList2 getItemsList() {
        return this.items_;
    }
}
