/*
 * A protobuf-lite style message holding a presence bit field and five int settings, with defaults
 * 14, 11, 60, 13 and 11. The static block builds one default instance and registers it with
 * CacheConfig2. dynamicMethod answers the base class's numbered requests: the initialized flag,
 * message info, a new instance, a SavedStateViewModelWrapper around the default, the default
 * itself, and a lazily built parser.
 */
package unnamed;

public final class ConfigMessage5 extends CacheConfig2 {
    private int bitField;
    private int shortDelay = 14;
    private int mediumDelay = 11;
    private int longDelay = 60;
    private int tinyDelay = 13;
    private int smallDelay = 11;

    private static final ConfigMessage5 DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;

    static {
        ConfigMessage5 defaultMessage = new ConfigMessage5();
        DEFAULT_INSTANCE = defaultMessage;
        CacheConfig2.registerDefaultInstance(ConfigMessage5.class, defaultMessage);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Codes are shifted by one. Code 1 returns byte 1, 3 the message info, 4 a new instance, 5
        // the wrapper, 6 the default instance and 7 the parser. Code 2 and all other values reach
        // default.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", ""};
                ConfigMessage5 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objects);
            case 3:
                return new ConfigMessage5();
            case 4:
                return new SavedStateViewModelWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER ensures that concurrent callers
                // create at most one parser.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage5.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // throw null raises a NullPointerException for any unhandled code.
                throw null;
        }
    }
}
