package unnamed;

public interface ValueAccessor {

    // === ABSTRACT METHODS ===
    Object decode(JsonDecoder reader);

    void encode(JsonEncoder writer, Object value);

    MessageInfo2 descriptor();
}
