/*
 * Serializer for Long values: it writes any Number as its long value, reads back a boxed Long, and
 * describes itself with a shared primitive descriptor.
 */
package unnamed;

final public class LongSerializer implements ValueAccessor {

    public static final LongSerializer INSTANCE = new LongSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Long", PrimitiveKinds.LONG);

    @Override
    public MessageInfo2 getSchema() {
        return DESCRIPTOR;
    }

    @Override
    public void writeValue(ValueWriter writer, Object obj) {
        // Any Number is accepted and truncated by longValue; for example, a Double 2.9 is written
        // as 2.
        long value = ((Number) obj).longValue();
        writer.encodeLong(value);
    }

    @Override
    public Object readValue(ValueReader reader) {
        return Long.valueOf(reader.readLong());
    }
}
