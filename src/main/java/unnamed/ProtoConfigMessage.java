/*
 * Protocol-buffer message holding a repeated list of ConfigEntry records and unknown fields. One
 * default instance is registered at class load, and dynamicMethod hands the runtime instances,
 * schema info and a parser.
 */
package unnamed;

import java.util.List;

public final class ProtoConfigMessage extends GeneratedMessage {
    /**
     * Built once on first request through double-checked locking; volatile makes the published
     * parser visible to other threads.
     */
    private static volatile MessageParser PARSER;
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private ElementList unknownFields;
    private int bitField0;
    private ProtoList entries = EmptyProtoList.EMPTY;

    static {
        ProtoConfigMessage instance = new ProtoConfigMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ProtoConfigMessage.class, instance);
    }

    // Dispatches on the generated-message method index.
    @Override
    public final Object dynamicMethod(int method) {
        // Index minus one selects the case: 1 gives byte 1, 3 schema info, 4 a new instance, 5 a
        // MessageFactory, 6 the default and 7 the parser. Other indexes, including 2, throw a
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ConfigEntry.class, ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoConfigMessage();
            case 4:
                return new MessageFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final List getEntries() {
        return this.entries;
    }

    public final ElementList getUnknownFields() {
        ElementList unknownFields = this.unknownFields;
        // Never returns null: an unset field falls back to the default ElementList.
        return unknownFields == null ? ElementList.getDefaultInstance() : unknownFields;
    }
}
