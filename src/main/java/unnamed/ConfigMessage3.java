/*
 * A message with a flags int and a TextMessage config, whose class-wide default instance is
 * created and registered in the static block. Builders and parsing both start from that default.
 */
package unnamed;

import java.util.Objects;

public final class ConfigMessage3 extends AdapterInput {
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private int flags_ = 0;
    private TextMessage config_;

    static {
        // The default is assigned before it is registered, so the registration and every later
        // dynamicMethod call see a non-null instance.
        ConfigMessage3 configMessage3 = new ConfigMessage3();
        DEFAULT_INSTANCE = configMessage3;
        AdapterInput.registerDefaultInstance(ConfigMessage3.class, configMessage3);
    }

    /**
     * Sets flags back to 0, the same value a new instance starts with.
     */
    public static void clearFlags(ConfigMessage3 configMessage3) {
        configMessage3.flags_ = 0;
    }

    /**
     * A null config throws NullPointerException here, so config_ is null only while it has never
     * been set.
     */
    public static void setConfig(ConfigMessage3 configMessage3, TextMessage textMessage) {
        Objects.requireNonNull(textMessage);
        configMessage3.config_ = textMessage;
    }

    // Dispatches the runtime's per-message operations by method index.
    @Override // unnamed.AdapterInput
    public final Object dynamicMethod(int i) {
        // The index is shifted down by one. For example, 1 gives the byte 1, 3 the message info, 4
        // a new instance, 5 a builder and 6 the shared default through the break. Any other index,
        // such as 2, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 5:
                break;
            case 2:
                Object[] os = new Object[2];
                os[0] = "";
                os[1] = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, "", os);
            case 3:
                return new ConfigMessage3();
            case 4:
                return new ConfigMessage3Builder(DEFAULT_INSTANCE);
            default:
                return null;
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Builds from the shared default through the base class's createBuilder, and the cast relies
     * on index 5 above yielding a ConfigMessage3Builder.
     */
    public static ConfigMessage3Builder newBuilder() {
        return (ConfigMessage3Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage3 parseFrom(ByteString2 byteString2, ExtensionRegistry extensionRegistry) {
        return (ConfigMessage3) AdapterInput.parsePartialFrom(DEFAULT_INSTANCE, byteString2, extensionRegistry);
    }

    public final int getFlags() {
        return this.flags_;
    }

    /**
     * Returns TextMessage's default when nothing is set, so callers never get null.
     */
    public final TextMessage getConfig() {
        TextMessage textMessage = this.config_;
        return textMessage == null ? TextMessage.getDefaultInstance() : textMessage;
    }
}
