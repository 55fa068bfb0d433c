/*
 * A generated lite message holding a flags int, an optional FrameHeader and a byte payload. One
 * default instance is created and registered when the class loads, and builders, parsing and
 * dynamicMethod all start from it. Static helpers write the fields of a given instance directly.
 */
package unnamed;

public final class SettingsMessage3 extends GeneratedMessageLiteBase {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private int bitField0;
    private FrameHeader header;
    private ByteString2 payload = ByteString2.EMPTY;

    static {
        SettingsMessage3 defaultInstance = new SettingsMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLiteBase.registerDefaultInstance(SettingsMessage3.class, defaultInstance);
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsMessage3 parseFrom(ByteString2 byteString, ExtensionLookup extensionLookup) {
        GeneratedMessageLiteBase parsedPartial = GeneratedMessageLiteBase.parseMessage(DEFAULT_INSTANCE, byteString, extensionLookup);
        return (SettingsMessage3) parsedPartial;
    }

    public static void clearFlags(SettingsMessage3 settingsMessage) {
        settingsMessage.bitField0 = 0;
    }

    public static void setHeader(SettingsMessage3 settingsMessage, FrameHeader frameHeader) {
        // getClass throws NullPointerException on null, so a null header is rejected before
        // assignment.
        frameHeader.getClass();
        settingsMessage.header = frameHeader;
    }

    public static void setPayload(SettingsMessage3 settingsMessage, ByteStringBuilder byteStringBuilder) {
        settingsMessage.payload = byteStringBuilder;
    }

    /**
     * Dispatches on method - 1: method 1 yields the byte 1, 3 a MessageInfoTable over the default
     * instance, 4 a fresh empty message, 5 a builder bound to the default, 6 the default itself; 2
     * and any other value give null.
     */
    @Override
    public final Object dynamicMethod(int method) {
        Object object;
        switch (method - 1) {
            case 0:
                object = (byte) 1;
                return object;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                Object messageInfo = new MessageInfoTable(DEFAULT_INSTANCE, "", objects);
                return messageInfo;
            case 3:
                object = new SettingsMessage3();
                return object;
            case 4:
                object = new SettingsMessageBuilder(DEFAULT_INSTANCE);
                return object;
            case 5:
                object = DEFAULT_INSTANCE;
                return object;
            default:
                return null;
        }
    }

    public final int getFlags() {
        return this.bitField0;
    }

    public final FrameHeader getHeader() {
        FrameHeader header = this.header;
        // An unset header reads as FrameHeader's default instance rather than null; hasHeader
        // tells the two apart.
        if (header == null) {
            header = FrameHeader.getDefaultInstance();
        }
        return header;
    }

    public final ByteString2 getPayload() {
        return this.payload;
    }

    public final boolean hasHeader() {
        boolean isSet;
        if (this.header != null) {
            isSet = true;
        } else {
            isSet = false;
        }
        return isSet;
    }
}
