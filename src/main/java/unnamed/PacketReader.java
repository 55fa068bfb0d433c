/*
 * Holds a timestamp adjuster, a byte buffer and three time fields for one packet reader, plus
 * helpers that read a big-endian int and pull a 33-bit timestamp out of a 9-byte header without
 * moving the buffer. writeData empties the buffer, marks data as written and rewinds the input's
 * peek position.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

public final class PacketReader {
    public final TimestampAdjuster clock;
    public final ParsableByteArray buffer;
    public final int kind;

    public boolean dataWritten;
    public boolean released;
    public boolean closed;

    public long ptsUs;
    public long dtsUs;
    public long durationUs;

    public PacketReader(int kind) {
        this.kind = kind;
        if (kind == 0) {
            this.clock = new TimestampAdjuster(0L);
            // Long.MIN_VALUE + 1 marks a time as not set; parseTimestamp returns the same value
            // when it cannot decode a header.
            ptsUs = -9223372036854775807L;
            dtsUs = -9223372036854775807L;
            durationUs = -9223372036854775807L;
            buffer = new ParsableByteArray();
        } else {
            this.clock = new TimestampAdjuster(0L);
            ptsUs = -9223372036854775807L;
            dtsUs = -9223372036854775807L;
            durationUs = -9223372036854775807L;
            buffer = new ParsableByteArray();
        }
    }

    /**
     * Reads four bytes starting at offset, most significant first, so bytes 01 02 03 04 give
     * 0x01020304; offset + 3 must lie inside data.
     */
    public static int readBigEndianInt(int offset, byte[] data) {
        return (data[offset + 3] & 255) | (data[offset + 2] & 255) << 8 | (data[offset] & 255) << 24 | (data[offset + 1] & 255) << 16;
    }

    // Decodes the timestamp from a 9-byte header when all marker bits are set.
    public static long parseTimestamp(ParsableByteArray buffer) {
        int startPosition = buffer.getPosition();
        if (buffer.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] header = new byte[9];
        buffer.readBytes(header, 0, 9);
        // Restoring the position makes this a peek: the buffer ends where it started whatever the
        // result.
        buffer.setPosition(startPosition);
        byte first = header[0];
        if ((first & 196) == 68) {
            byte third = header[2];
            if ((third & 4) == 4) {
                byte fifth = header[4];
                if ((fifth & 4) == 4) {
                    byte sixth = header[5];
                    if ((sixth & 1) == 1) {
                        byte ninth = header[8];
                        if ((ninth & 3) == 3) {
                            // The 33 bits are assembled from the top down: bits 30-32 from byte 0
                            // bits 3-5, 28-29 from byte 0 bits 0-1, 20-27 from byte 1, 15-19 from
                            // byte 2 bits 3-7, 13-14 from byte 2 bits 0-1, 5-12 from byte 3, and
                            // 0-4 from byte 4 bits 3-7; long masks drop each byte's sign.
                            return ((fifth & 248L) >> 3) | (header[3] & 255L) << 5 | (third & 3L) << 13 | ((third & 248L) >> 3) << 15 | (header[1] & 255L) << 20 | ((first & 3L) << 28) | (((first & 56L) >> 3) << 30);
                        }
                    }
                }
            }
            return -9223372036854775807L;
        }
        return -9223372036854775807L;
    }

    public final void writeData(ExtractorInput input) {
        if (this.kind == 0) {
            byte[] data = Util.EMPTY_BYTE_ARRAY;
            // Resetting to the empty array drops any earlier contents, leaving no bytes to read.
            this.buffer.reset(data, data.length);
            this.dataWritten = true;
            // The input's peek position goes back to its read position, so bytes peeked earlier
            // will be peeked again.
            input.resetPeekPosition();
            return;
        }
        byte[] data2 = Util.EMPTY_BYTE_ARRAY;
        this.buffer.reset(data2, data2.length);
        this.dataWritten = true;
        input.resetPeekPosition();
    }
}
