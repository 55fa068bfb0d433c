/*
 * Protobuf-lite style message with a flags int and two string fields that default to empty.
 * dynamicMethod answers the runtime's selector calls, and the static block creates and registers
 * the single default instance the other answers share.
 */
package unnamed;

public final class TrackingPayload extends GeneratedMessage {
    private static final TrackingPayload DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER = null;
    private int flags;
    private String pageName = "";
    private String pageTitle = "";

    public final String getPageName() {
        return this.pageName;
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int internalRawMessageInfo) {
        // The selector is shifted down by one: 1 returns initialized flag 1, 3 schema info, 4 a
        // new instance, 5 an object wrapping the default instance, 6 the default instance, 7 the
        // parser. Any other selector, 2 included, throws a NullPointerException.
        switch (internalRawMessageInfo - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TrackingPayload();
            case 4:
                return new SavedStateViewModelWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field builds at most one parser and
                // publishes it to all threads.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (TrackingPayload.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw null;
        }
    }

    static {
        TrackingPayload defaultInstance = new TrackingPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(TrackingPayload.class, defaultInstance);
    }
}
