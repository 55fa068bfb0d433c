/*
 * Implements arithmetic on field elements stored as ten signed long limbs, where limb i starts at
 * bit 0, 26, 51, 77 and so on of the value. add and subtract work limb by limb without carries.
 * multiplyAndReduce and square build a 19-limb product, fold limbs 10 to 18 back with
 * foldHighLimbs, carry with carryReduce and copy the low ten limbs out. toBytes turns an element
 * into its canonical 32-byte little-endian form. decodeBase64 wraps Android Base64 decoding, and
 * the last two methods set entries on an Android MediaFormat.
 */
package unnamed;

import android.media.MediaFormat;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * Field arithmetic modulo 2^255 - 19 on ten limbs of alternating 26 and 25 bits,
 * plus small MediaFormat and Base64 helpers.
 */
public abstract class Curve25519FieldMath {
    /**
     * Byte where each limb's lowest bit lands in the 32-byte output; with LIMB_SHIFTS it gives the
     * exact bit, e.g. limb 2 starts at bit 51, which is byte 6, bit 3.
     */
    public static final int[] LIMB_OFFSETS = {0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
    public static final int[] LIMB_SHIFTS = {0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
    /**
     * Masks 2^26 - 1 and 2^25 - 1 for even and odd limbs, indexed by i & 1 like LIMB_BITS.
     */
    public static final int[] LIMB_MASKS = {67108863, 33554431};
    public static final int[] LIMB_BITS = {26, 25};

    public static byte[] decodeBase64(String str, boolean urlSafe) {
        byte[] decode = Base64.decode(str, urlSafe ? 11 : 2);
        // An empty result is returned as is only for an empty input; a non-empty string that
        // decodes to nothing is reported and yields null.
        if (decode.length != 0 || str.length() <= 0) {
            return decode;
        }
        ErrorReporter.report("Unable to decode " + str);
        return null;
    }

    /**
     * No carry is propagated, so a result limb may exceed its 26- or 25-bit width until a later
     * multiply, square or toBytes carries it.
     */
    public static void add(long[] result, long[] left, long[] right) {
        for (int i = 0; i < 10; i++) {
            result[i] = left[i] + right[i];
        }
    }

    /**
     * Needs at least 11 entries, since entry 10 collects the carry out of limb 9; the 19-entry
     * products qualify. Division truncates toward zero, so a negative limb keeps a negative
     * remainder rather than borrowing.
     */
    public static void carryReduce(long[] limbs) {
        // Clears the product's own limb 10, which foldHighLimbs has already moved into limb 0, so
        // it is not counted twice.
        limbs[10] = 0;
        for (int i = 0; i < 10; i += 2) {
            long value = limbs[i];
            long carry = value / 67108864;
            limbs[i] = value - (carry << 26);
            int next = i + 1;
            long nextValue = limbs[next] + carry;
            limbs[next] = nextValue;
            long nextCarry = nextValue / 33554432;
            limbs[next] = nextValue - (nextCarry << 25);
            limbs[i + 2] = limbs[i + 2] + nextCarry;
        }
        long low = limbs[0];
        long high = limbs[10];
        // adds 19 times the overflow limb back into the lowest one
        long reduced = low + (high << 4) + high + high + high;
        limbs[0] = reduced;
        limbs[10] = 0;
        // One more carry from limb 0 into limb 1 is needed, because adding 19 times the overflow
        // can push limb 0 past 26 bits again.
        long carry = reduced / 67108864;
        limbs[0] = reduced - (carry << 26);
        limbs[1] = limbs[1] + carry;
    }

    /**
     * Works because limb k + 10 weighs 2^255 times limb k, and 2^255 is 19 modulo 2^255 - 19; the
     * multiply by 19 is done as 16x + 3x. Limb 9 has no partner because products stop at index 18.
     */
    public static void foldHighLimbs(long[] limbs) {
        // limbs[k] += 19 * limbs[k + 10]
        long low = limbs[8];
        long high = limbs[18];
        limbs[8] = low + (high << 4) + high + high + high;
        low = limbs[7];
        high = limbs[17];
        limbs[7] = low + (high << 4) + high + high + high;
        low = limbs[6];
        high = limbs[16];
        limbs[6] = low + (high << 4) + high + high + high;
        low = limbs[5];
        high = limbs[15];
        limbs[5] = low + (high << 4) + high + high + high;
        low = limbs[4];
        high = limbs[14];
        limbs[4] = low + (high << 4) + high + high + high;
        low = limbs[3];
        high = limbs[13];
        limbs[3] = low + (high << 4) + high + high + high;
        low = limbs[2];
        high = limbs[12];
        limbs[2] = low + (high << 4) + high + high + high;
        low = limbs[1];
        high = limbs[11];
        limbs[1] = low + (high << 4) + high + high + high;
        low = limbs[0];
        high = limbs[10];
        limbs[0] = low + (high << 4) + high + high + high;
    }

    /**
     * out may be left or right itself, since the product is built in a scratch array and copied
     * out only at the end.
     */
    public static void multiplyAndReduce(long[] out, long[] left, long[] right) {
        long[] product = new long[19];
        multiplyInto(product, left, right);
        foldHighLimbs(product);
        carryReduce(product);
        System.arraycopy(product, 0, out, 0, 10);
    }

    /**
     * out needs 19 entries and must be a different array from left and right, because out[0] is
     * written before left[0] and right[0] are read again. Entry k sums left[i] * right[j] over i +
     * j = k.
     */
    public static void multiplyInto(long[] out, long[] left, long[] right) {
        // products of two odd (25-bit) limbs are counted twice
        out[0] = left[0] * right[0];
        long a0 = left[0];
        long a0b1 = right[1] * a0;
        long a1 = left[1];
        long b0 = right[0];
        out[1] = a1 * b0 + a0b1;
        a1 = left[1];
        long b1 = right[1];
        long sum2 = right[2] * a0 + (a1 + a1) * b1;
        out[2] = left[2] * b0 + sum2;
        long b2 = right[2];
        long a2 = left[2];
        long sum3 = right[3] * a0 + (a2 * b1 + a1 * b2);
        out[3] = left[3] * b0 + sum3;
        long b3 = right[3];
        long a3 = left[3];
        long odd4 = a3 * b1 + a1 * b3;
        long sum4 = right[4] * a0 + (odd4 + odd4 + a2 * b2);
        out[4] = left[4] * b0 + sum4;
        long b4 = right[4];
        long a4 = left[4];
        long sum5 = right[5] * a0 + (a4 * b1 + (a1 * b4 + (a3 * b2 + a2 * b3)));
        out[5] = left[5] * b0 + sum5;
        long b5 = right[5];
        long a5 = left[5];
        long odd6 = a5 * b1 + (a1 * b5 + a3 * b3);
        long sum6 = right[6] * a0 + (a4 * b2 + (a2 * b4 + (odd6 + odd6)));
        out[6] = left[6] * b0 + sum6;
        long b6 = right[6];
        long a6 = left[6];
        long sum7 = right[7] * a0 + (a6 * b1 + (a1 * b6 + (a5 * b2 + (a2 * b5 + (a4 * b3 + a3 * b4)))));
        out[7] = left[7] * b0 + sum7;
        long b7 = right[7];
        long a7 = left[7];
        long odd8 = a7 * b1 + (a1 * b7 + (a5 * b3 + a3 * b5));
        long sum8 = right[8] * a0 + (a6 * b2 + (a2 * b6 + (odd8 + odd8 + a4 * b4)));
        out[8] = left[8] * b0 + sum8;
        long b8 = right[8];
        long a8 = left[8];
        long sum9 = a0 * right[9]
                + (a8 * b1 + (a1 * b8 + (a7 * b2 + (a2 * b7 + (a6 * b3 + (a3 * b6 + (a5 * b4 + a4 * b5)))))));
        out[9] = left[9] * b0 + sum9;
        long b9 = right[9];
        long a9 = left[9];
        long odd10 = b1 * a9 + (a1 * b9 + (a7 * b3 + (a3 * b7 + a5 * b5)));
        out[10] = a8 * b2 + (a2 * b8 + (a6 * b4 + (a4 * b6 + (odd10 + odd10))));
        out[11] = b2 * a9 + (a2 * b9 + (a8 * b3 + (a3 * b8 + (a7 * b4 + (a4 * b7 + (a6 * b5 + a5 * b6))))));
        long odd12 = b3 * a9 + (a3 * b9 + (a7 * b5 + a5 * b7));
        out[12] = a8 * b4 + (a4 * b8 + (odd12 + odd12 + a6 * b6));
        out[13] = b4 * a9 + (a4 * b9 + (a8 * b5 + (a5 * b8 + (a7 * b6 + a6 * b7))));
        long odd14 = b5 * a9 + (a5 * b9 + a7 * b7);
        out[14] = a8 * b6 + (a6 * b8 + (odd14 + odd14));
        out[15] = b6 * a9 + (a6 * b9 + (a8 * b7 + a7 * b8));
        long odd16 = b7 * a9 + a7 * b9;
        out[16] = odd16 + odd16 + a8 * b8;
        out[17] = b8 * a9 + a8 * b9;
        out[18] = (a9 + a9) * b9;
    }

    /**
     * Limbs may turn negative here; toBytes borrows them back into range.
     */
    public static void subtract(long[] result, long[] left, long[] right) {
        for (int i = 0; i < 10; i++) {
            result[i] = left[i] - right[i];
        }
    }

    public static byte[] toBytes(long[] limbs) {
        // Works on a copy, so the caller's limbs stay unchanged.
        long[] copyOf = Arrays.copyOf(limbs, 10);
        // make every limb non-negative by borrowing from the next one
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < 9; i++) {
                long value = copyOf[i];
                int shift = LIMB_BITS[i & 1];
                // For a negative limb this is minus the floor of value / 2^shift, otherwise 0;
                // e.g. -5 in a 26-bit limb gives borrow 1, the limb becomes 2^26 - 5 and the next
                // limb drops by 1.
                int borrow = -(int) (((value >> 31) & value) >> shift);
                copyOf[i] = value + (borrow << shift);
                copyOf[i + 1] = copyOf[i + 1] - borrow;
            }
            long top = copyOf[9];
            int borrow = -(int) (((top >> 31) & top) >> 25);
            copyOf[9] = top + (borrow << 25);
            // A borrow out of limb 9 is worth 2^255, which is 19 modulo the prime, so limb 0 pays
            // 19 per borrow.
            copyOf[0] = copyOf[0] - (borrow * 19);
        }
        long first = copyOf[0];
        int borrow = -(int) (((first >> 31) & first) >> 26);
        copyOf[0] = first + (borrow << 26);
        copyOf[1] = copyOf[1] - borrow;
        // These two passes mask each limb to its width and push the excess into the next limb.
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < 9; i++) {
                long value = copyOf[i];
                int parity = i & 1;
                int shift = LIMB_BITS[parity];
                copyOf[i] = LIMB_MASKS[parity] & value;
                copyOf[i + 1] = copyOf[i + 1] + (int) (value >> shift);
            }
        }
        long top = copyOf[9];
        copyOf[9] = 0x1ffffffL & top;
        // Excess above bit 255 wraps around into limb 0 as 19 times its count.
        copyOf[0] = copyOf[0] + (int) (top >> 25) * 19;
        // all ones when the value is at least 2^255 - 19, so it is subtracted once in constant time
        int mask = ~(((int) copyOf[0] - 67108845) >> 31);
        for (int i = 1; i < 10; i++) {
            // The top bit of the folded word survives only if all 32 bits of ~(limb ^ max) are
            // ones, that is, the limb equals its full mask; any other limb value clears the mask.
            int equal = ~((int) copyOf[i] ^ LIMB_MASKS[i & 1]);
            equal = equal & (equal << 16);
            equal = equal & (equal << 8);
            equal = equal & (equal << 4);
            equal = equal & (equal << 2);
            mask &= (equal & (equal + equal)) >> 31;
        }
        // Subtracts the prime limb by limb: 2^26 - 19 from limb 0 and each limb's full mask from
        // the rest, which leaves the upper limbs at zero when the mask is set.
        copyOf[0] = copyOf[0] - (0x3ffffed & mask);
        long oddMask = 0x1ffffff & mask;
        copyOf[1] = copyOf[1] - oddMask;
        for (int i = 2; i < 10; i += 2) {
            copyOf[i] = copyOf[i] - (0x3ffffff & mask);
            copyOf[i + 1] = copyOf[i + 1] - oddMask;
        }
        for (int i = 0; i < 10; i++) {
            // Moves each limb to its bit position inside the byte named by LIMB_OFFSETS.
            copyOf[i] = copyOf[i] << LIMB_SHIFTS[i];
        }
        byte[] bArr = new byte[32];
        for (int i = 0; i < 10; i++) {
            int offset = LIMB_OFFSETS[i];
            long value = copyOf[i];
            // Bytes are ORed in because neighbouring limbs share a byte, e.g. limb 0 ends and limb
            // 1 begins in byte 3.
            bArr[offset] = (byte) (bArr[offset] | (value & 255));
            int second = offset + 1;
            bArr[second] = (byte) (bArr[second] | ((value >> 8) & 255));
            int third = offset + 2;
            bArr[third] = (byte) (bArr[third] | ((value >> 16) & 255));
            int fourth = offset + 3;
            bArr[fourth] = (byte) (((value >> 24) & 255) | bArr[fourth]);
        }
        return bArr;
    }

    /**
     * Gives the same result as multiplyAndReduce(out, in, in), but each cross term a_i * a_j is
     * computed once and doubled; t4, for one, is 2 a0 a4 + 4 a1 a3 + a2^2, where the 4 combines
     * symmetry with the odd-limb doubling. out may be the same array as in.
     */
    public static void square(long[] out, long[] in) {
        long a0 = in[0];
        long t0 = a0 * a0;
        long twoA0 = a0 + a0;
        long a1 = in[1];
        long t1 = twoA0 * a1;
        long a2 = in[2];
        long half2 = a0 * a2 + a1 * a1;
        long t2 = half2 + half2;
        long a3 = in[3];
        long half3 = a0 * a3 + a1 * a2;
        long t3 = half3 + half3;
        long a4 = in[4];
        long t4 = twoA0 * a4 + (a1 * 4 * a3 + a2 * a2);
        long a5 = in[5];
        long half5 = a0 * a5 + (a1 * a4 + a2 * a3);
        long t5 = half5 + half5;
        long a6 = in[6];
        long half6 = (a1 + a1) * a5 + (a0 * a6 + (a2 * a4 + a3 * a3));
        long t6 = half6 + half6;
        long a7 = in[7];
        long half7 = a0 * a7 + (a1 * a6 + (a2 * a5 + a3 * a4));
        long t7 = half7 + half7;
        long a8 = in[8];
        long quarter8 = a3 * a5 + a1 * a7;
        long half8 = quarter8 + quarter8 + (a0 * a8 + a2 * a6);
        long a9 = in[9];
        long half9 = a0 * a9 + (a1 * a8 + (a2 * a7 + (a3 * a6 + a4 * a5)));
        long quarter10 = a1 * a9 + a3 * a7;
        long half10 = quarter10 + quarter10 + (a2 * a8 + (a4 * a6 + a5 * a5));
        long half11 = a2 * a9 + (a3 * a8 + (a4 * a7 + a5 * a6));
        long quarter12 = a3 * a9 + a5 * a7;
        long half12 = quarter12 + quarter12 + a4 * a8;
        long half13 = a4 * a9 + (a5 * a8 + a6 * a7);
        long half14 = (a5 + a5) * a9 + (a6 * a8 + a7 * a7);
        long half15 = a6 * a9 + a7 * a8;
        long[] product = {t0, t1, t2, t3, t4, t5, t6, t7, half8 + half8 + a4 * a4, half9 + half9, half10 + half10,
                half11 + half11, half12 + half12 + a6 * a6, half13 + half13, half14 + half14, half15 + half15,
                a7 * 4 * a9 + a8 * a8, (a8 + a8) * a9, (a9 + a9) * a9};
        foldHighLimbs(product);
        carryReduce(product);
        System.arraycopy(product, 0, out, 0, 10);
    }

    /**
     * Each list entry must be a byte[]; it is wrapped without copying and stored under a key built
     * from its index.
     */
    public static void setCodecSpecificData(MediaFormat mediaFormat, List list) {
        for (int i = 0; i < list.size(); i++) {
            mediaFormat.setByteBuffer(CommonUtils2.concatWithInt(i, "csd-"), ByteBuffer.wrap((byte[]) list.get(i)));
        }
    }

    public static void setIntegerIfPresent(MediaFormat mediaFormat, String key, int value) {
        // -1 marks an absent value and leaves the format unchanged.
        if (value != -1) {
            mediaFormat.setInteger(key, value);
        }
    }
}
