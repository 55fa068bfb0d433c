/*
 * A generated lite message with one string name, empty by default, and a presence bit in
 * bitField0. Its default instance is registered when the class loads, and dynamicMethod hands out
 * that instance, new messages, builders and the message info table.
 */
package unnamed;

public final class StringMessage extends GeneratedMessageLiteBase {
    private static final StringMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String name = "";

    static {
        StringMessage defaultInstance = new StringMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLiteBase.registerDefaultInstance(StringMessage.class, defaultInstance);
    }

    public static StringMessageBuilder newBuilder() {
        return (StringMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(StringMessage stringMessage, String value) {
        // getClass rejects null with NullPointerException before any field changes; bit 1 of
        // bitField0 then records that the name was set.
        value.getClass();
        stringMessage.bitField0 |= 1;
        stringMessage.name = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        Object object;
        switch (method - 1) {
            case 0:
                object = (byte) 1;
                return object;
            // Method 2 returns null, as does any value outside 1 to 6.
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", ""};
                Object messageInfo = new MessageInfoTable(DEFAULT_INSTANCE, "", objects);
                return messageInfo;
            case 3:
                object = new StringMessage();
                return object;
            case 4:
                object = new StringMessageBuilder(DEFAULT_INSTANCE);
                return object;
            case 5:
                object = DEFAULT_INSTANCE;
                return object;
        }
    }
}
