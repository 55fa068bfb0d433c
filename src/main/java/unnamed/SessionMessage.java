/*
 * Holds a message with an integer flags field and a byte payload. Static helpers clear the flags,
 * set the payload, parse from bytes and start a builder. Parsing and builders both begin from the
 * default instance that the static block creates and registers under this class.
 */
package unnamed;

public final class SessionMessage extends AdapterInput {
    private static final SessionMessage defaultInstance;
    private int flags;
    private ByteString2 payload = ByteString2.EMPTY;

    public final int getFlags() {
        return this.flags;
    }

    public final ByteString2 getPayload() {
        return this.payload;
    }

    public static void clearFlags(SessionMessage sessionMessage) {
        sessionMessage.flags = 0;
    }

    public static void setPayload(SessionMessage sessionMessage, ByteStringBuilder value) {
        // The given builder object itself becomes the payload.
        sessionMessage.payload = value;
    }

    public static SessionMessage parseFrom(ByteString2 data, ExtensionRegistry extensionRegistry) {
        // Parsing starts from defaultInstance, and the result is cast to SessionMessage.
        return (SessionMessage) AdapterInput.parsePartialFrom(defaultInstance, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The request number is shifted down by one: 1 gives byte 1, 3 info with two entries, 4 a
        // new instance, 5 a DelegatingWrapper around the default, 6 the default itself, and
        // anything else null.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i != 2) {
            if (i == 3) {
                return new SessionMessage();
            }
            if (i == 4) {
                return new DelegatingWrapper(defaultInstance);
            }
            if (i != 5) {
                return null;
            }
            return defaultInstance;
        }
        Object[] objects = new Object[2];
        objects[0] = "";
        objects[1] = "";
        return new RawMessageInfo(defaultInstance, "", objects);
    }

    static {
        SessionMessage sessionMessage = new SessionMessage();
        defaultInstance = sessionMessage;
        AdapterInput.registerDefaultInstance(SessionMessage.class, sessionMessage);
    }

    public static DelegatingWrapper newBuilder() {
        // The builder is what newMutableInstance returns for the default instance, cast to
        // DelegatingWrapper.
        return (DelegatingWrapper) defaultInstance.newMutableInstance();
    }
}
