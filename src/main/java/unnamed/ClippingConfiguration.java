/*
 * Holds an immutable clip window, a start and end in milliseconds plus three flags, copied from a
 * RequestHeaders builder, with value equality over all five fields. The static initializer builds
 * a default instance from a freshly constructed builder. It also precomputes five keys, which are
 * the numbers 0 to 4 written in base 36 and so read "0" to "4".
 */
package unnamed;

public abstract class ClippingConfiguration implements Bundleable {
    public static final HeaderHolder DEFAULT_CONFIG;
    public static final String FIELD_0;
    public static final String FIELD_1;
    public static final String FIELD_2;
    public static final String FIELD_3;
    public static final String FIELD_4;
    public static final BundleableCreator EMPTY;
    public final long startMs;
    public final long endMs;
    public final boolean relativeToLiveWindow;
    public final boolean relativeToDefaultPosition;
    public final boolean endsAtKeyFrame;

    /**
     * Reads each of the five values from the builder once. They are primitives, so later changes
     * to the builder do not reach this instance.
     */
    public ClippingConfiguration(RequestHeaders builder) {
        startMs = builder.startMs;
        endMs = builder.endMs;
        relativeToLiveWindow = builder.relativeToLiveWindow;
        relativeToDefaultPosition = builder.relativeToDefaultPosition;
        endsAtKeyFrame = builder.endsAtKeyFrame;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so null returns false here. Any subclass instance with the
        // same five values compares equal.
        if (!(other instanceof ClippingConfiguration)) {
            return false;
        }
        ClippingConfiguration config = (ClippingConfiguration) other;
        if (startMs != config.startMs) {
            return false;
        }
        if (endMs != config.endMs) {
            return false;
        }
        if (relativeToLiveWindow != config.relativeToLiveWindow) {
            return false;
        }
        if (relativeToDefaultPosition != config.relativeToDefaultPosition) {
            return false;
        }
        return endsAtKeyFrame == config.endsAtKeyFrame;
    }

    @Override
    public final int hashCode() {
        long start = startMs;
        long end = endMs;
        // Folds each 64-bit time into 32 bits by XORing its high half into its low half. For
        // example, startMs = 4294967301 (2^32 + 5) gives 4294967301 ^ 1 = 4294967300, which casts
        // to 4.
        int result = (int) (start ^ (start >>> 32));
        result = result * 31 + (int) (end ^ (end >>> 32));
        int temp = result * 31;
        // Each flag adds 1 or 0 after a multiply by 31, so the same flags in a different order
        // produce different hashes.
        int flag1 = relativeToLiveWindow ? 1 : 0;
        result = temp + flag1;
        result = result * 31;
        flag1 = relativeToDefaultPosition ? 1 : 0;
        result += flag1;
        result = result * 31;
        flag1 = endsAtKeyFrame ? 1 : 0;
        return result + flag1;
    }

    static {
        RequestHeaders rb = new RequestHeaders();
        DEFAULT_CONFIG = new HeaderHolder(rb);
        int num = PlatformUtil.SDK_INT;
        // In radix 36 the digits 0 to 4 print the same as in decimal, giving one-character keys.
        FIELD_0 = Integer.toString(0, 36);
        FIELD_1 = Integer.toString(1, 36);
        FIELD_2 = Integer.toString(2, 36);
        FIELD_3 = Integer.toString(3, 36);
        FIELD_4 = Integer.toString(4, 36);
        BundleableCreator func = new BundleableCreator(0);
        EMPTY = func;
    }
}
