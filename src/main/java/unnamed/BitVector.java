/*
 * Growable bit sequence packed into int words, lowest bit first: bit i sits in word i/32 at bit
 * position i%32. Bits are appended at the end by appendBit or appendBits, and both call
 * ensureCapacity first so the word array covers sizeInBits. getBit, equals, hashCode and toString
 * then read the packed words.
 */
package unnamed;

import java.util.Arrays;

public final class BitVector
implements Cloneable {
    /**
     * Count of valid bits; the word array may hold more capacity than this.
     */
    public int sizeInBits;
    public int[] bits;

    public BitVector() {
        this.sizeInBits = 0;
        // One word gives 32 bits of room, so a new vector never has an empty array.
        this.bits = new int[1];
    }

    // Leaves the fields unset; clone() fills them in.
    public BitVector(int n) {
    }

    public final void ensureCapacity(int size) {
        int[] oldBits = this.bits;
        if (size > oldBits.length * 32) {
            // Rounds up to whole words: a request for 33 bits with one word gives (33+31)/32 = 2
            // words. Growth is exact, not doubled, so bit-by-bit appends reallocate once every 32
            // bits.
            int[] newBits = new int[(size + 31) / 32];
            System.arraycopy(oldBits, 0, newBits, 0, oldBits.length);
            this.bits = newBits;
        }
    }

    public final void appendBit(boolean bit) {
        this.ensureCapacity(this.sizeInBits + 1);
        if (bit) {
            int[] bits = this.bits;
            int size = this.sizeInBits;
            int index = size / 32;
            // Only 1 bits are written; 0 bits rely on the slot already being zero, as new int
            // arrays are.
            bits[index] = 1 << (size & 0x1f) | bits[index];
        }
        ++this.sizeInBits;
    }

    public final void appendBits(int value, int numBits) {
        // A count outside 0..32 is reported through ErrorReporter and nothing is appended.
        if (numBits >= 0 && numBits <= 32) {
            this.ensureCapacity(this.sizeInBits + numBits);
            // Takes the low numBits of value, highest first: value 0b101 with numBits 3 appends 1,
            // 0, 1.
            for (; numBits > 0; numBits--) {
                boolean bit = true;
                if ((value >> numBits - 1 & 1) != 1) {
                    bit = false;
                }
                this.appendBit(bit);
            }
            return;
        }
        ErrorReporter.report("Num bits must be between 0 and 32");
    }

    @Override
    public final Object clone() {
        // The word array is cloned so later appends to either vector leave the other alone.
        int[] bitsCopy = (int[])this.bits.clone();
        int size = this.sizeInBits;
        BitVector bitVector = new BitVector(0);
        bitVector.bits = bitsCopy;
        bitVector.sizeInBits = size;
        return bitVector;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof BitVector)) {
            return false;
        }
        BitVector other = (BitVector)object;
        // Whole arrays are compared, so the word capacity must match as well as the bits.
        return this.sizeInBits == other.sizeInBits && Arrays.equals(this.bits, other.bits);
    }

    public final boolean getBit(int index) {
        // Only the array bound is checked here, not sizeInBits.
        return (this.bits[index / 32] & 1 << (index & 0x1f)) != 0;
    }

    public final int getSizeInBytes() {
        // Rounds up: 9 bits take 2 bytes.
        return (this.sizeInBits + 7) / 8;
    }

    @Override
    public final int hashCode() {
        return this.sizeInBits * 31 + Arrays.hashCode(this.bits);
    }

    @Override
    public final String toString() {
        int size = this.sizeInBits;
        // Room for one space per 8 bits plus one character per bit.
        StringBuilder stringBuilder = new StringBuilder(size / 8 + size + 1);
        for (int i = 0; i < this.sizeInBits; i++) {
            // True at i = 0 too, so output opens with a space: ten 1 bits print " XXXXXXXX XX".
            if ((i & 7) == 0) {
                stringBuilder.append(' ');
            }
            stringBuilder.append(this.getBit(i) ? 'X' : '.');
        }
        return stringBuilder.toString();
    }
}
