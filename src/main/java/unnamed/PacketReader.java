package unnamed;

public final class PacketReader {
    public final MonotonicClock clock;
    public final ByteReader buffer;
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
            this.clock = new MonotonicClock(0L);
            ptsUs = -9223372036854775807L;
            dtsUs = -9223372036854775807L;
            durationUs = -9223372036854775807L;
            buffer = new ByteReader();
        } else {
            this.clock = new MonotonicClock(0L);
            ptsUs = -9223372036854775807L;
            dtsUs = -9223372036854775807L;
            durationUs = -9223372036854775807L;
            buffer = new ByteReader();
        }
    }

    public static int readBigEndianInt(int offset, byte[] data) {
        return (data[offset + 3] & 255) | (data[offset + 2] & 255) << 8 | (data[offset] & 255) << 24 | (data[offset + 1] & 255) << 16;
    }

    // Decodes the timestamp from a 9-byte header when all marker bits are set.
    public static long parseTimestamp(ByteReader buffer) {
        int startPosition = buffer.position;
        if (buffer.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] header = new byte[9];
        buffer.readBytes(0, header, 9);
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
                            return ((fifth & 248L) >> 3) | (header[3] & 255L) << 5 | (third & 3L) << 13 | ((third & 248L) >> 3) << 15 | (header[1] & 255L) << 20 | ((first & 3L) << 28) | (((first & 56L) >> 3) << 30);
                        }
                    }
                }
            }
            return -9223372036854775807L;
        }
        return -9223372036854775807L;
    }

    public final void writeData(ByteStreamReader input) {
        if (this.kind == 0) {
            byte[] data = SharedBytes.DEFAULT_DATA;
            this.buffer.reset(data.length, data);
            this.dataWritten = true;
            input.resetPeekPosition();
            return;
        }
        byte[] data2 = SharedBytes.DEFAULT_DATA;
        this.buffer.reset(data2.length, data2);
        this.dataWritten = true;
        input.resetPeekPosition();
    }
}
