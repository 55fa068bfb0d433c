/*
 * Value holder that pairs a long array with a size; equality and hashing cover the array contents
 * and the size.
 */
package unnamed;

import java.util.Arrays;

public final class LongBitSet {
    public long[] bits;
    public int size;

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (LongBitSet.class != obj.getClass()) {
            return false;
        }
        LongBitSet other = (LongBitSet) obj;

        if (!Arrays.equals(this.bits, other.bits)) {
            return false;
        }
        if (this.size != other.size) {
            return false;
        }
        return true;
    }

    /**
     * With bits null and size 0, Arrays.hashCode gives 0, so the result is (0+31)*31+0 = 961.
     */
    @Override
    public final int hashCode() {
        int result = Arrays.hashCode(this.bits);
        return (result + 31) * 31 + this.size;
    }
}
