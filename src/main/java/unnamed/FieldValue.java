/*
 * Holds one record made of a string field plus a one-of value slot that can carry a long, boolean,
 * double, string or byte string. The one-of lives in the shared `value` field and is tagged by
 * `valueCase` (0 unset, 2 long, 3 boolean, 4 double, 5 string, 6 bytes). Each setter writes the
 * tag and the boxed value together, and each getter checks the tag before unboxing, falling back
 * to 0, false, "" or ByteString.EMPTY. A single default instance, created in the static block and
 * registered with CacheConfig2, backs the builder, message info and parser that dynamicMethod
 * hands out.
 */
package unnamed;

public final class FieldValue extends CacheConfig2 {
	private static final FieldValue DEFAULT_INSTANCE;
	/**
	 * Volatile so the double-checked lazy creation in dynamicMethod publishes a fully built parser
	 * to other threads.
	 */
	private static volatile ProtoParser defaultInstanceParser;

    private Object value;
    /**
     * Tag for `value`; the number written by the last one-of setter, 0 until then.
     */
    private int valueCase;

    private String stringValue;

    /**
     * Bit 1 records that setStringValue has been called, kept separately from the one-of tag.
     */
    private int bitField0;

    static {
        FieldValue fv = new FieldValue();
        DEFAULT_INSTANCE = fv;
        CacheConfig2.registerDefaultInstance(FieldValue.class, fv);
    }

    public FieldValue() {
        this.valueCase = 0;
        this.stringValue = "";
    }

    /**
     * Returns a builder made from the default instance, not the instance itself.
     */
    public static ForwardingSchema getDefaultInstance() {
        return (ForwardingSchema) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setStringValue(String v) {
        // getClass() throws NullPointerException on a null argument before the presence bit or
        // field is touched.
        v.getClass();
        this.bitField0 |= 1;
        this.stringValue = v;
    }

    /**
     * Any one-of setter replaces whatever was held; after setLongValue(7) then setBoolValue(true),
     * getLongValue returns 0.
     */
    public final void setLongValue(long v) {
        this.valueCase = 2;
        this.value = v;
    }

    public final void setBoolValue(boolean v) {
        this.valueCase = 3;
        this.value = v;
    }

    public final void setDoubleValue(double v) {
        this.valueCase = 4;
        this.value = v;
    }

    public final void setStringOneof(String v) {
        v.getClass();
        this.valueCase = 5;
        this.value = v;
    }

    public final void setBytesValue(ByteString v) {
        v.getClass();
        this.valueCase = 6;
        this.value = v;
    }

    /**
     * Maps the internal tag onto a separate ordinal: unset (0) gives 6, tags 2 to 6 give 1 to 5,
     * and any other tag gives 0.
     */
    public final int getValueCaseNumber() {
        switch(this.valueCase) {
            case 0:
                return 6;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            default:
                return 0;
        }
    }

    @Override
    public final Object dynamicMethod(final int n) {
        // Request codes start at 1, so n=1 reaches case 0; n=2 and values past 7 have no case and
        // end in throw null, which raises NullPointerException.
        switch(n - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objArr4 = {"", "", "", ""};

                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr4);

            case 3:
                return new FieldValue();

            case 4:
                return new ForwardingSchema(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // Reads the volatile field once, locks only when it is null, then re-reads under
                // the lock so concurrent callers end up with one shared parser.
                ProtoParser prsr = FieldValue.defaultInstanceParser;

                if (prsr == null) {
                    synchronized(FieldValue.class) {
                        prsr = FieldValue.defaultInstanceParser;

                        if (prsr == null) {
                            DefaultInstanceParser created = new DefaultInstanceParser(FieldValue.DEFAULT_INSTANCE);
                            FieldValue.defaultInstanceParser = created;
                            prsr = created;
                        }
                    }

                    return prsr;
                }

                return prsr;

            default:
            	throw null;
        }
    }

    public final String getStringValue() {
        return this.stringValue;
    }

    public final long getLongValue() {
        if(this.valueCase == 2) {
            // The cast is only reached when the tag says a Long is stored, so it cannot hit a
            // different boxed type.
            return (long) ((Long)this.value);
        }

        return 0;
    }

    public final boolean getBoolValue() {
        if(this.valueCase == 3) {
            return (boolean) ((Boolean)this.value);
        }

        return false;
    }

    public final double getDoubleValue() {
        if(this.valueCase == 4) {
            return (double) ((Double)this.value);
        }

        return 0;
    }

    public final String getStringOneof() {
        return this.valueCase == 5 ? ((String)this.value) : "";
    }

    public final ByteString getBytesValue() {
        return this.valueCase == 6 ? ((ByteString)this.value) : ByteString.EMPTY;
    }
}
