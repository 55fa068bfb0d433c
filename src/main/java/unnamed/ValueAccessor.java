/*
 * Decodes and encodes one value and reports its schema.
 */
package unnamed;

public interface ValueAccessor {

    // === ABSTRACT METHODS ===
    Object readValue(ValueDecoder decoder);

    void writeValue(JsonEncoder writer, Object value);

    MessageInfo2 getSchema();
}
