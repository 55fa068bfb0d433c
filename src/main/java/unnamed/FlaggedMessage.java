/*
 * A message type with one boolean flag and a single shared default instance, which the static
 * block registers with CacheConfig2. invokeMethod dispatches on a numeric id to supply a marker
 * byte, message info, new instances, a wrapper around the default, the default itself, or a lazily
 * built shared parser.
 */
package unnamed;

public final class FlaggedMessage extends CacheConfig2 {
    /**
     * volatile so a thread that sees a non-null parser outside the lock also sees it fully built.
     */
    private static volatile ProtoParser parser;
    /**
     * Created before the static block below runs, so registration receives a non-null instance.
     */
    private static final FlaggedMessage defaultInstance = new FlaggedMessage();
    private int bitField;
    private boolean enabled;

    static {
        CacheConfig2.registerDefault(FlaggedMessage.class, defaultInstance);
    }

    public static FlaggedMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object invokeMethod(int methodId) {
        // Ids are shifted by one. Id 1 gives the byte 1, ids 3 to 6 give info, a new instance, a
        // wrapper and the default, and id 7 gives the parser. Id 2 and any id outside 1 to 7 fall
        // through to the throw.
        switch(methodId - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                FlaggedMessage flaggedMessage = defaultInstance;
                return new RawMessageInfo2(flaggedMessage, "", objects);
            case 3:
                return new FlaggedMessage();
            case 4:
                return new SavedStateViewModelWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            case 6: {
                // Lazily creates the shared parser with double-checked locking
                ProtoParser protoParser = parser;
                if(protoParser == null) {
                    synchronized(FlaggedMessage.class) {
                        // Re-read under the lock so only the first thread to enter creates the
                        // parser.
                        protoParser = parser;
                        if(protoParser == null) {
                            protoParser = new DefaultInstanceParser(defaultInstance);
                            parser = protoParser;
                        }
                        return protoParser;
                    }
                }
                return protoParser;
            }
        }
        throw null;
    }

    /**
     * Returns the stored flag; a new instance holds false.
     */
    public final boolean isEnabled() {
        return this.enabled;
    }
}
