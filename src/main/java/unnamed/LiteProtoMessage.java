/*
 * Message type with one list field that starts empty; dynamicMethod answers numbered requests for
 * a flag byte, message info, a new instance, a builder, the default instance and a parser.
 */
package unnamed;

public final class LiteProtoMessage extends CacheConfig2 {
    private static volatile ProtoParser PARSER;
    private static final LiteProtoMessage DEFAULT_INSTANCE;
    private ProtoList values = EmptyProtoList.EMPTY;

    @Override
    public final Object dynamicMethod(int method) {
        // The switch runs on method-1: 0 returns the byte 1, 2 message info, 3 a new instance, 4 a
        // builder over the default, 5 the default and 6 the parser. Any other value, including 1,
        // throws NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LiteProtoMessage();
            case 4:
                return new SavedStateViewModelWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazy creation with a double check; PARSER is volatile, so other threads see the
                // parser only once it is fully built.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (LiteProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        // The default instance is created and registered with CacheConfig2 when the class loads,
        // before dynamicMethod can return it.
        LiteProtoMessage liteProtoMessage = new LiteProtoMessage();
        DEFAULT_INSTANCE = liteProtoMessage;
        CacheConfig2.registerDefaultInstance(LiteProtoMessage.class, liteProtoMessage);
    }
}
