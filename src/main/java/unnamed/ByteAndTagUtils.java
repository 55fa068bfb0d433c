/*
 * Groups static helpers for hex conversion, reading consecutive tags at the head of a stream,
 * parsing a seek table block and running a coroutine-style block in place. The tag and seek table
 * readers walk fixed byte layouts. runUndispatched feeds a block's result into its completion
 * object and rethrows any failure unchecked.
 */
package unnamed;

import java.io.EOFException;
import java.util.Arrays;

public abstract class ByteAndTagUtils {
    public static final char[] HEX_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static final char[] HEX_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Each byte becomes two lowercase hex digits, high nibble first. The & 255 mask stops a
     * negative byte from shifting in sign bits, so -85 gives "ab".
     */
    public static String toHexString(byte[] bArr) {
        int i = 0;
        char[] cArr = new char[bArr.length * 2];
        int i2 = 0;
        while (i < bArr.length) {
            byte b = bArr[i];
            char[] cArr2 = HEX_LOWER;
            cArr[i2] = cArr2[(b & 255) >>> 4];
            cArr[i2 + 1] = cArr2[b & 15];
            i++;
            i2 += 2;
        }
        return new String(cArr);
    }

    /**
     * Keeps looping while each 10-byte header starts with the tag marker. Only the first tag is
     * parsed; for later tags q is called with the body length. i totals the lengths of all tags
     * for the final x and q calls.
     */
    public static i52 readId3Tag(zw0 byteStreamReader, boolean z) {
        p31 errorLog;
        i52 metadata = null;
        if (z) {
            errorLog = null;
        } else {
            errorLog = ji1.b;
        }
        ParsableByteArray parsableByteArray2 = new ParsableByteArray(10);
        int i = 0;
        while (true) {
            try {
                // keeps the EOFException catch legal, the peek declares no checked exception
                if (false) {
                    throw (EOFException) null;
                }
                byteStreamReader.h(0, parsableByteArray2.data, 10);
            } catch (EOFException unused) {
                break;
            }
            parsableByteArray2.setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (parsableByteArray2.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the version and flag bytes that follow the marker. The synchsafe size excludes
            // the header, so a size of 1000 means the tag spans 1010 bytes.
            parsableByteArray2.skipBytes(3);
            int readSynchSafeInt = parsableByteArray2.readSynchSafeInt();
            int i2 = readSynchSafeInt + 10;
            if (metadata == null) {
                byte[] tagData = new byte[i2];
                // The header already read is copied to the front, so tagData holds the full tag
                // for ji1 to parse.
                System.arraycopy(parsableByteArray2.data, 0, tagData, 0, 10);
                byteStreamReader.h(10, tagData, readSynchSafeInt);
                metadata = new ji1(errorLog).f(i2, tagData);
            } else {
                byteStreamReader.q(readSynchSafeInt);
            }
            i += i2;
        }
        byteStreamReader.x();
        byteStreamReader.q(i);
        // No tag, or a parse whose a array is empty, gives null.
        if (metadata == null || metadata.a.length == 0) {
            return null;
        }
        return metadata;
    }

    /**
     * Each point is two longs plus two skipped bytes. A first long of -1 ends the points early and
     * trims both arrays to the count read. The final skip moves to the end of the block either
     * way: a length of 54 gives 3 slots, and a -1 in the second slot stops after 26 bytes, leaving
     * 28 to skip.
     */
    public static BackendFactoryResolver parseSeekTable(ParsableByteArray parsableByteArray) {
        parsableByteArray.skipBytes(1);
        int readUnsigned24 = parsableByteArray.readUnsignedInt24();
        long j = (long) parsableByteArray.position + readUnsigned24;
        // each seek point takes 18 bytes
        int i2 = readUnsigned24 / 18;
        long[] jArr = new long[i2];
        long[] jArr2 = new long[i2];
        int i3 = 0;
        while (true) {
            if (i3 < i2) {
                long readLong = parsableByteArray.readLong();
                if (readLong == -1) {
                    jArr = Arrays.copyOf(jArr, i3);
                    jArr2 = Arrays.copyOf(jArr2, i3);
                    break;
                }
                jArr[i3] = readLong;
                jArr2[i3] = parsableByteArray.readLong();
                parsableByteArray.skipBytes(2);
                i3++;
            } else {
                break;
            }
        }
        parsableByteArray.skipBytes((int) (j - parsableByteArray.position));
        return new BackendFactoryResolver(6, jArr, jArr2);
    }

    public static final Object runUndispatched(h13 completion, h13 receiver, j71 block) {
        try {
            Object result;
            try {
                pu3.b(2, block);
                result = block.invoke(receiver, completion);
            } catch (Throwable th) {
                result = new r30(false, th);
            }
            Object returned = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A suspended block returns COROUTINE_SUSPENDED unchanged. Otherwise completion.D
            // decides the outcome: bq4.b also maps to suspended, an r30 state is rethrown as its
            // a, and any other state passes through bq4.e.
            if (result != returned) {
                Object state = completion.D(result);
                if (state != bq4.b) {
                    if (state instanceof r30) {
                        throw ((r30) state).a;
                    }
                    returned = bq4.e(state);
                }
            }
            return returned;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static byte[] fromHexString(String s) {
        // Odd lengths are reported and give null. parseInt in base 16 accepts either letter case,
        // so "0aFF" gives {10, -1}, and a non-hex pair throws NumberFormatException.
        int length = s.length();
        if (length % 2 == 0) {
            byte[] bytes = new byte[length / 2];
            int next;
            for (int i = 0; i < length; i = next) {
                int index = i / 2;
                next = i + 2;
                bytes[index] = (byte) Integer.parseInt(s.substring(i, next), 16);
            }
            return bytes;
        }
        ErrorReporter.reportError("Hex string has odd number of characters");
        return null;
    }

    // rethrows any Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
