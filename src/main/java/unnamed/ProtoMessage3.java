/*
 * Dispatches generated-message operations through invokeMethod, keyed by an int. The default
 * instance is built and registered once when the class loads. The parser is created lazily on
 * first request and then reused.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessage {
    private static final ProtoMessage3 defaultInstance;
    private static volatile ProtoParser parser;
    private int bitField;
    private NestedMessage nested;
    private String name = "";
    private String value = "";

    static {
        ProtoMessage3 instance = new ProtoMessage3();
        defaultInstance = instance;
        GeneratedMessage.registerDefaultInstance(ProtoMessage3.class, instance);
    }

    @Override
    public final Object invokeMethod(int method) {
        // The switch is on method - 1, so method 1 hits case 0 and method 7 hits the parser case;
        // method 2 and any value outside 1 and 3 to 7 fall to default, where throw null raises
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", ""};
                return new RawMessageInfo2(defaultInstance, "", objArr);
            case 3:
                return new ProtoMessage3();
            case 4:
                return new SavedStateViewModelWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile field lets a thread see a parser already
                // published, and the second read under the class lock keeps two threads from each
                // creating one.
                ProtoParser parser = ProtoMessage3.parser;
                if (parser == null) {
                    synchronized (ProtoMessage3.class) {
                        parser = ProtoMessage3.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(defaultInstance);
                            ProtoMessage3.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
