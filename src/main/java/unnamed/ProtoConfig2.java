/*
 * Message type with a version number and an info byte string, created and parsed through one
 * registered default instance. Static helpers change fields on a given message, and dynamicMethod
 * answers the framework's operation codes.
 */
package unnamed;

public final class ProtoConfig2 extends AdapterInput {
    private static final ProtoConfig2 DEFAULT_INSTANCE;
    private ByteString2 info_;
    private int version_;

    public ProtoConfig2() {
        // Info starts as ByteString2.EMPTY, so getInfo returns a non-null value before any
        // setInfo.
        this.info_ = ByteString2.EMPTY;
    }

    public static ProtoWrapper newBuilder() {
        return (ProtoWrapper) ProtoConfig2.DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoConfig2 parseFrom(final ByteString2 byteString, final hh4 extensionRegistry) {
        return (ProtoConfig2)AdapterInput.parseFrom(ProtoConfig2.DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static void clearVersion(final ProtoConfig2 message) {
        message.version_ = 0;
    }

    public static void setInfo(final ProtoConfig2 message, final ByteStringBuilder info_) {
        message.info_ = info_;
    }

    @Override
    public final Object dynamicMethod(final int i) {
        // The code is shifted by one: i of 1 returns the byte 1, 3 the message info, 4 a new
        // instance, 5 a builder, 6 the default instance, and any other code, including 2, returns
        // null.
        switch (i - 1) {
            default: {
                return null;
            }
            case 5: {
                return ProtoConfig2.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoWrapper(ProtoConfig2.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoConfig2();
            }
            case 2: {
                return new RawMessageInfo2(ProtoConfig2.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }

    public final int getVersion() {
        return this.version_;
    }

    public final ByteString2 getInfo() {
        return this.info_;
    }

    static {
        // Registration runs once when the class loads, making this default instance the base for
        // newBuilder and parseFrom.
        AdapterInput.registerDefaultInstance(ProtoConfig2.class, DEFAULT_INSTANCE = new ProtoConfig2());
    }
}
