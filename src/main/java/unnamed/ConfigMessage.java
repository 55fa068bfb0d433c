/*
 * Message holding one SettingsMessage5 config. A single default instance is built and registered
 * when the class loads, and builders are created from it. dynamicMethod answers numbered requests
 * from the base class, and getConfig never returns null.
 */
package unnamed;

public final class ConfigMessage extends AdapterInput {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private SettingsMessage5 config;

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // === INSTANCE METHOD ===
    @Override
    public final Object dynamicMethod(int i) {
        // Requests are numbered from 1. Request 1 yields the byte 1, 3 the schema info, 4 a new
        // empty message, 5 a builder and 6 the default instance; 2 or any other number yields
        // null.
        int i1 = i - 1;
        if (i1 == 0) {
            return (byte) 1;
        } else if (i1 != 2) {
            return i1 != 3 ? (i1 != 4 ? (i1 != 5 ? null : DEFAULT_INSTANCE) : new ConfigMessageBuilder(DEFAULT_INSTANCE)) : new ConfigMessage();
        } else {
            Object[] objects = new Object[]{""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
    }

    // === STATIC BLOCK ===
    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        AdapterInput.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setConfig(ConfigMessage configMessage, SettingsMessage5 settingsMessage5) {
        configMessage.config = settingsMessage5;
    }

    // === UTILITY METHOD ===
    public final SettingsMessage5 getConfig() {
        SettingsMessage5 config = this.config;
        // An unset config reads as the default SettingsMessage5 instead of null.
        return config == null ? SettingsMessage5.getDefaultInstance() : config;
    }
}
