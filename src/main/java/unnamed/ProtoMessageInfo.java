/*
 * Message type with a version number and a nested message, built on the AdapterInput runtime. The
 * static initializer creates one default instance and registers it with AdapterInput, and
 * newBuilder and parseFrom both rely on that instance. The runtime calls dynamicMethod to obtain
 * schema info, new instances, builders or the default instance.
 */
package unnamed;

public final class ProtoMessageInfo extends AdapterInput {
    private static final ProtoMessageInfo DEFAULT_INSTANCE;
    private int version_;
    private NestedMessage nested_;

    static {
        ProtoMessageInfo instance = new ProtoMessageInfo();

        DEFAULT_INSTANCE = instance;
        AdapterInput.registerDefaultInstance(ProtoMessageInfo.class, instance);
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessageInfo parseFrom(ByteSource data, ExtensionRegistry registry) {
        return (ProtoMessageInfo)AdapterInput.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
    }

    /**
     * The static setters write fields directly. Setting nested to null makes getNested fall back
     * to the default nested message.
     */
    public static void setNested(ProtoMessageInfo message, NestedMessage nested) {
        message.nested_ = nested;
    }

    public static void setVersion(ProtoMessageInfo message, int version) {
        message.version_ = version;
    }

    // Dispatches the runtime's generated-method requests; ids are offset by one.
    @Override
    public final Object dynamicMethod(int method) {
        // For example, method 4 becomes case 3 and returns a fresh empty instance, method 1
        // returns 1, and unknown ids return null.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageInfo();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getVersion() {
        return this.version_;
    }
    public final NestedMessage getNested() {
        NestedMessage nested = this.nested_;
        if (nested == null) {
            nested = NestedMessage.getDefaultInstance();
        }

        return nested;
    }



}
