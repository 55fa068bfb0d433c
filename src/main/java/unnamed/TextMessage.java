/*
 * Lite protobuf-style message with a single string field, text_, that starts empty. One default
 * instance is created and registered in the static initializer before any parse can run. parseFrom
 * hands that instance to the base parser as the prototype, and dynamicMethod answers the base
 * class's numbered requests.
 */
package unnamed;

public final class TextMessage extends GeneratedMessageLiteBase {
    private static final TextMessage DEFAULT_INSTANCE;
    private String text_ = "";

    static {
        TextMessage textMessage = new TextMessage();
        DEFAULT_INSTANCE = textMessage;
        GeneratedMessageLiteBase.registerDefaultInstance(TextMessage.class, textMessage);
    }

    public static TextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TextMessage parseFrom(ByteStringBase byteString, ExtensionRegistryBase extensionRegistry) {
        return (TextMessage) GeneratedMessageLiteBase.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    // The argument selects which generated-message operation to perform
    @Override
    public final Object dynamicMethod(int i) {
        // Mapping after the shift: 1 gives byte 1, 3 the schema info, 4 a new empty message, 5 a
        // ProtoInfo, and 6 the default instance; 2, 7 and any other value give null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoInfo(DEFAULT_INSTANCE);
                }
                return new TextMessage();
            }
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{""});
        }
        return (byte) 1;
    }

    public final String getText() {
        return this.text_;
    }
}
