/*
 * Wraps a byte array as a byte string whose reads, size, slices, copies, writes and hashes all
 * work directly on that array. Equality depends on the concrete type of the other string, and
 * types it does not handle are passed back to that string's equalsFrom.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ArrayByteString extends AbstractByteString {
    public final byte[] data;

    /**
     * The given array itself is stored, and getClass() makes a null array throw
     * NullPointerException right here.
     */
    public ArrayByteString(byte[] bArr) {
        bArr.getClass();
        this.data = bArr;
    }

    @Override
    public final byte byteAt(int i) {
        return this.data[i];
    }

    @Override
    public final int size() {
        return this.data.length;
    }

    /**
     * When checkRange yields zero, the shared ByteString.EMPTY is returned; otherwise the result
     * is a LiteralByteString over this same array starting at i.
     */
    @Override
    public final AbstractByteString substring(int i, int i2) {
        byte[] bArr = this.data;
        int checkRange = ByteString.checkRange(i, i2, bArr.length);
        if (checkRange == 0) {
            return ByteString.EMPTY;
        }
        return new LiteralByteString(bArr, i, checkRange);
    }

    /**
     * Copies the first i bytes of data to the start of bArr; arraycopy throws
     * IndexOutOfBoundsException if i exceeds either array's length.
     */
    @Override
    public final void copyTo(int i, byte[] bArr) {
        System.arraycopy(this.data, 0, bArr, 0, i);
    }

    @Override
    public final void writeTo(ByteOutput byteOutput) throws IOException {
        byte[] bArr = this.data;
        byteOutput.write(bArr, 0, bArr.length);
    }

    /**
     * Two ArrayByteStrings match by Arrays.equals. Against a LiteralByteString, a data length
     * above its end throws; otherwise data is compared with the literal's bytes from its offset.
     * Any other type compares itself against this.
     */
    @Override
    public final boolean equalsFrom(ByteString byteString) {
        boolean z = byteString instanceof ArrayByteString;
        byte[] bArr = this.data;
        if (z) {
            return Arrays.equals(bArr, ((ArrayByteString) byteString).data);
        }
        boolean isLiteral = byteString instanceof LiteralByteString;
        if (isLiteral) {
            LiteralByteString literalByteString = (LiteralByteString) byteString;
            int i = literalByteString.end;
            int length = bArr.length;
            if (length > i) {
                throw new IllegalArgumentException("Length too large: " + length + length);
            }
            if (length <= i) {
                if (z) {
                    return ByteString.equalsRange(bArr, 0, ((ArrayByteString) byteString).data, 0, length);
                }
                if (isLiteral) {
                    return ByteString.equalsRange(bArr, 0, literalByteString.bytes, literalByteString.offset, length);
                }
                return byteString.substring(0, length).equals(substring(0, length));
            }
            Errors.rangeError((String.valueOf(length).length() + 27) + String.valueOf(i).length(), "Ran off end of other: 0, ", length, ", ", i);
            return false;
        }
        return byteString.equalsFrom(this);
    }

    @Override
    public final int partialHash(int i, int i2) {
        return ByteArrayUtils.partialHash(i, this.data, 0, i2);
    }
}
