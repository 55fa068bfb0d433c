/*
 * Shared serializer that maps Int values to and from an encoder or decoder, described by a
 * primitive descriptor named kotlin.Int.
 */
package unnamed;

public final class IntSerializer implements ValueAccessor {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Int", PrimitiveKinds.INT);

    @Override
    public final Object readValue(ValueDecoder decoder) {
        decoder.getClass();
        return Integer.valueOf(decoder.decodeInt());
    }

    @Override
    public final void writeValue(JsonEncoder jsonEncoder, Object obj) {
        // Any Number is accepted and narrowed with intValue, so a Long of 4294967301 is written as
        // 5.
        int intValue = ((Number) obj).intValue();
        jsonEncoder.encodeInt(intValue);
    }

    @Override
    public final MessageInfo2 getSchema() {
        return DESCRIPTOR;
    }
}
