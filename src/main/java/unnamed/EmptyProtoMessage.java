package unnamed;

public final class EmptyProtoMessage extends GeneratedMessageLiteBase {
    private static final EmptyProtoMessage DEFAULT_INSTANCE = new EmptyProtoMessage();

    static {
        GeneratedMessageLiteBase.registerDefaultInstance(EmptyProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static EmptyProtoMessage getDefaultInstance() {
        return EmptyProtoMessage.DEFAULT_INSTANCE;
    }

    public static EmptyProtoMessage parseFrom(final ProtoBytes parser, final ProtoExtensionRegistry extensionRegistry) {
        return (EmptyProtoMessage)GeneratedMessageLiteBase.parsePartialFrom(EmptyProtoMessage.DEFAULT_INSTANCE, parser, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int method_type) {
        switch (method_type - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageSchemaInfo(EmptyProtoMessage.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new EmptyProtoMessage();
            }
            case 4: {
                return new MessageBuilder(EmptyProtoMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return EmptyProtoMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
