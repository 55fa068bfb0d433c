/*
 * Message type with name and version strings whose default instance is registered when the class
 * loads. dynamicMethod answers numbered requests with a marker byte, message info, a new instance,
 * a wrapper, the default instance or a shared parser.
 */
package unnamed;

public final class ProtoMessageLite extends GeneratedMessage {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private static volatile ProtoParser parser;
    private int bitField;
    private String name = "";
    private String version = "";

    static {
        ProtoMessageLite protoMessageLite = new ProtoMessageLite();
        DEFAULT_INSTANCE = protoMessageLite;
        GeneratedMessage.registerDefaultInstance(ProtoMessageLite.class, protoMessageLite);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Requests are numbered from one, so request 7 maps to case 6 and returns the parser,
        // while request 1 maps to case 0.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new SavedStateViewModelWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is built only once, under the class lock, and the volatile field lets
                // later calls read it without locking.
                ProtoParser protoParser = parser;
                if (protoParser == null) {
                    synchronized (ProtoMessageLite.class) {
                        protoParser = parser;
                        if (protoParser == null) {
                            protoParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw null;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final String getVersion() {
        return this.version;
    }
}
