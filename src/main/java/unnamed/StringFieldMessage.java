/*
 * Message class with a name, two flags and a count, whose presence is tracked as bits in
 * bitField0. A default instance is registered with CacheConfig2 when the class loads.
 * dynamicMethod answers numbered requests by returning that instance, a new instance, a
 * message-info object, a TitleViewHolder or a shared parser. Only the name has a setter here.
 */
package unnamed;

public final class StringFieldMessage extends CacheConfig2 {
    /**
     * Bit 1 marks name, 2 enabled, 4 active and 8 count.
     */
    private int bitField0;
    private String name = "";
    private boolean enabled;
    private boolean active;
    private int count;

    private static volatile ProtoParser PARSER;

    private static final StringFieldMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new StringFieldMessage();
        CacheConfig2.registerDefaultInstance(StringFieldMessage.class, DEFAULT_INSTANCE);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        // Throws NullPointerException for a null name before any state changes.
        value.getClass();
        this.bitField0 |= 1;
        this.name = value;
    }

    public boolean hasEnabled() {
        return (this.bitField0 & 2) != 0;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean hasActive() {
        return (this.bitField0 & 4) != 0;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean hasCount() {
        return (this.bitField0 & 8) != 0;
    }

    public int getCount() {
        return this.count;
    }

    @Override
    public Object dynamicMethod(int methodToInvoke) {
        // Cases are keyed on methodToInvoke minus one, so for example 7 reaches case 6 and returns
        // the parser.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                StringFieldMessage stringFieldMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo2(stringFieldMessage, "", objects);
            case 3:
                return new StringFieldMessage();
            case 4:
                return new TitleViewHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile PARSER is read once outside the lock and
                // again inside it, so only one parser is built even under concurrent calls.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (StringFieldMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
