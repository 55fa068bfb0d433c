/*
 * Protobuf-lite style message with two string fields that default to empty; its shared default
 * instance is created and registered when the class loads. dynamicMethod answers the base class's
 * requests by number, returning a flag byte, schema info, a new instance or the default instance.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageLiteBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private String primaryText = "";
    private String secondaryText = "";

    static {
        ProtoMessage protoMessage;
        protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessageLiteBase.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The switch runs on i - 1. For example, i 1 yields byte 1, i 3 the raw schema info, i 4 a
        // new empty message, i 5 a ProtoInfo and i 6 the default instance; i 2 and unlisted
        // numbers yield null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                ProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoInfo(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
