/*
 * Value object for an optional boolean. The no-argument constructor leaves it empty, with both
 * fields false, and the one-argument constructor marks the value as present.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanPairOptions extends BundleableBase {
    public static final String keyIndex1;
    public static final String keyIndex2;
    public static final BundleHelper CREATOR;
    public final boolean hasValue;
    public final boolean value;

    static {
        int sdkVersion = PlatformUtil.SDK_INT;
        // Integer.toString in radix 36 turns 1 and 2 into the keys "1" and "2".
        keyIndex1 = Integer.toString(1, 36);
        keyIndex2 = Integer.toString(2, 36);
        CREATOR = new BundleHelper(19);
    }

    public BooleanPairOptions() {
        this.hasValue = false;
        this.value = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanPairOptions)) {
            return false;
        }
        BooleanPairOptions other = (BooleanPairOptions)obj;
        // Both fields count, so an empty instance (false, false) and one holding false (true,
        // false) are unequal.
        return (this.value == other.value) && (this.hasValue == other.hasValue);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, in a fixed order, so equal instances
        // hash alike.
        Object[] array = new Object[2];
        array[0] = this.hasValue;
        array[1] = this.value;
        return Arrays.hashCode(array);
    }

    public BooleanPairOptions(boolean value) {
        this.hasValue = true;
        this.value = value;
    }
}
