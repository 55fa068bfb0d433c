/*
 * Holds a reference to the given BitSet without copying it, so a change made through either
 * reference shows through the other.
 */
package unnamed;

import java.util.BitSet;

/**
 * A set of bit indexes held in a BitSet that its owner does not change afterwards (a copy, as
 * MultiRoleHolder.copyBits makes); BitSetIterator walks its set bits.
 */
public final class BitSetWrapper {
    public final BitSet bitSet;

    public BitSetWrapper(BitSet bitSet) {
        this.bitSet = bitSet;
    }
}
