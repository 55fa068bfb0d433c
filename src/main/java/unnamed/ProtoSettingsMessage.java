/*
 * Settings message with a label, payload, URL, timestamp and a repeated item list, backed by a
 * shared default instance. Each setter also sets its own bit in bitField0_, and addItem keeps the
 * item list copy-on-write. dynamicMethod serves builders, new instances, the default instance and
 * a lazily created parser by operation code.
 */
package unnamed;

public final class ProtoSettingsMessage extends CacheConfig2 {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0_;
    private ProtoList items_;
    private String label_;
    private long timestamp_;
    private String url_;
    private nh4 payload_;

    /**
     * Defaults are empty strings, nh4.b and an empty list, so getters return non-null values
     * before any setter runs.
     */
    public ProtoSettingsMessage() {
        this.label_ = "";
        this.payload_ = nh4.b;
        this.url_ = "";
        this.items_ = EmptyProtoList.EMPTY;
    }

    public static ProtoSettingsMessage getDefaultInstance() {
        return ProtoSettingsMessage.DEFAULT_INSTANCE;
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder)ProtoSettingsMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public final void setLabel(final String label_) {
        // getClass throws NullPointerException on null, so a null label is rejected before the bit
        // or field changes; setPayload and setUrl do the same.
        label_.getClass();
        // Bits are 0x1 label, 0x2 payload, 0x4 url and 0x8 timestamp; setting a field again leaves
        // its bit set.
        this.bitField0_ |= 0x1;
        this.label_ = label_;
    }

    public final void setPayload(final nh4 payload_) {
        payload_.getClass();
        this.bitField0_ |= 0x2;
        this.payload_ = payload_;
    }

    public final void setUrl(final String url_) {
        url_.getClass();
        this.bitField0_ |= 0x4;
        this.url_ = url_;
    }

    public final void setTimestamp(final long timestamp_) {
        this.bitField0_ |= 0x8;
        this.timestamp_ = timestamp_;
    }

    public final void addItem(final FieldValue item) {
        // The cast requires every list here to be a MutableProtoList; the copy is stored back in
        // items_, so later adds skip copying.
        ProtoList items_ = this.items_;
        // Replace the shared list with a mutable copy before the first add
        if (!((MutableProtoList)items_).isMutable) {
            items_ = DimenUtil.mutableCopy(items_);
        }
        (this.items_ = items_).add(item);
    }

    @Override
    public final Object dynamicMethod(final int i) {
        // The code is shifted by one: 1 returns the byte 1, 3 the message info, 4 a new message, 5
        // a builder, 6 the default instance, 7 the parser; any other code throws
        // NullPointerException through throw null.
        switch (i - 1) {
            default: {
                throw null;
            }
            case 6: {
                ProtoParser parser;
                // Double-checked locking: the volatile field lets the unlocked read see a fully
                // built parser, and the second check under the class lock stops two threads from
                // each creating one.
                if ((parser = ProtoSettingsMessage.PARSER) == null) {
                    synchronized (ProtoSettingsMessage.class) {
                        if ((parser = ProtoSettingsMessage.PARSER) == null) {
                            parser = ProtoSettingsMessage.PARSER = new DefaultInstanceParser(ProtoSettingsMessage.DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return ProtoSettingsMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new SettingsBuilder(ProtoSettingsMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoSettingsMessage();
            }
            case 2: {
                return new RawMessageInfo(ProtoSettingsMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", FieldValue.class });
            }
            case 0: {
                return (byte)1;
            }
        }
    }

    public final String getLabel() {
        return this.label_;
    }

    public final nh4 getPayload() {
        return this.payload_;
    }

    public final String getUrl() {
        return this.url_;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    /**
     * Returns the live list, not a copy; before the first addItem it is the shared empty list.
     */
    public final ProtoList getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    static {
        CacheConfig2.registerDefaultInstance(ProtoSettingsMessage.class, DEFAULT_INSTANCE = new ProtoSettingsMessage());
    }
}
