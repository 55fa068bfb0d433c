/*
 * Message with a timestamp and a string id, whose single default instance is created and
 * registered with CacheConfig2 when the class loads. dynamicMethod answers integer request codes.
 */
package unnamed;

public final class TimedMessage extends CacheConfig2 {
    private static final TimedMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0_;
    private long timestamp_;
    private String id_ = "";

    static {
        TimedMessage TimedMessage2 = new TimedMessage();
        DEFAULT_INSTANCE = TimedMessage2;
        CacheConfig2.registerDefaultInstance(TimedMessage.class, TimedMessage2);
    }

    @Override
    public final Object dynamicMethod(int i) {
        ProtoParser Parser;
        // The code is shifted down by one. 1 returns byte 1, 3 returns message info, 4 a new empty
        // message, 5 a wrapper around the default, 6 the default and 7 the parser; 2 and other
        // codes throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(TimedMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TimedMessage();
            case 4:
                return new SavedStateViewModelWrapper(TimedMessage.DEFAULT_INSTANCE);
            case 5:
                return TimedMessage.DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates at most one parser under
                // concurrent calls.
                ProtoParser parser = TimedMessage.PARSER;
                if (parser == null) {
                    synchronized (TimedMessage.class) {
                        Parser = TimedMessage.PARSER;
                        if (Parser == null) {
                            Parser = new DefaultInstanceParser(TimedMessage.DEFAULT_INSTANCE);
                            TimedMessage.PARSER = Parser;
                        }
                    }
                    return Parser;
                }
                return parser;
            default:
                throw null;
        }
    }
}
