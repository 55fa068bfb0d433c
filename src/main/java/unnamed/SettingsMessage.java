/*
 * Message with two byte-string fields. Both start as the shared ByteString2.EMPTY, and each static
 * setter stores a value and marks it as present in bitField. dynamicMethod serves numbered
 * requests, and its schema info carries a three-entry object table. One default instance is built
 * and registered when the class loads.
 */
package unnamed;

public final class SettingsMessage extends AdapterInput {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField;
    private ByteString2 primaryValue;
    private ByteString2 secondaryValue;

    public static void setSecondaryValue(SettingsMessage settingsMessage, ByteStringBuilder byteStringBuilder) {
        // Bit 2 flags the secondary value and bit 1 the primary, so setting both gives a bitField
        // of 3.
        settingsMessage.bitField |= 2;
        settingsMessage.secondaryValue = byteStringBuilder;
    }

    public static void setPrimaryValue(SettingsMessage settingsMessage, ByteStringBuilder byteStringBuilder) {
        settingsMessage.bitField |= 1;
        settingsMessage.primaryValue = byteStringBuilder;
    }

    // === INSTANCE METHOD ===
    @Override
    public final Object dynamicMethod(int i) {
        int i1 = i - 1;
        if (i1 == 0) {
            return (byte) 1;
        } else if (i1 != 2) {
            return i1 != 3 ? (i1 != 4 ? (i1 != 5 ? null : DEFAULT_INSTANCE) : new SettingsMessageBuilder(DEFAULT_INSTANCE)) : new SettingsMessage();
        } else {
            Object[] objects = new Object[]{"", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
    }

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        AdapterInput.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    public SettingsMessage() {
        ByteString2 empty = ByteString2.EMPTY;
        this.primaryValue = empty;
        this.secondaryValue = empty;
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
