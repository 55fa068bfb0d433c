/*
 * Builds and reads AC-4 sync frame headers. writeSyncHeader fills a 7-byte buffer with a fixed
 * prefix followed by a 24-bit size. parseAudioHeader reads fields off a bit reader in a strict
 * order and returns the frame's sample rate, its total size including header and CRC, and its
 * sample count, taken from FRAME_LENGTHS. The two methods share only that table and keep no state.
 */
package unnamed;

/**
 * AC-4 sync-frame helpers, moved here from AppUtils2, which held them beside the app's window and
 * system-property helpers.
 */
public final class Ac4SyncUtils {
    /**
     * Sample counts per frame, indexed by the 4-bit rate index read in parseAudioHeader.
     */
    public static final int[] FRAME_LENGTHS = new int[]{2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    /**
     * Writes a 7-byte header: two fixed bytes, two 0xFF bytes, then size as 24-bit big-endian,
     * e.g. 0x012345 -> 01 23 45.
     */
    public static void writeSyncHeader(int size, ParsableBuffer buffer) {
        // The writes to indices 0 to 6 below rely on data holding at least 7 bytes after reset(7).
        buffer.reset(7);
        byte[] data = buffer.data;
        data[0] = -84;
        data[1] = 64;
        data[2] = -1;
        data[3] = -1;
        // Only the low 24 bits of size are kept; higher bits are dropped.
        data[4] = (byte) (size >> 16 & 0xff);
        data[5] = (byte) (size >> 8 & 0xff);
        data[6] = (byte) (size & 0xff);
    }

    /**
     * Every read advances the shared bit position, so the fields must be read in exactly this
     * order; reordering or dropping one read shifts every later value. Example: sync word 44097
     * and a size field of 65535, followed by a 24-bit size of 1000, give 1000 + 7 + 2 = 1009.
     */
    public static SyncFrameInfo parseAudioHeader(ScratchBitArray scratchBitArray) {
        // A frame size of 65535 switches to a 24-bit size and a 7-byte header; otherwise the
        // header is 4 bytes. Sync word 44097 adds 2 CRC bytes, e.g. size 100 -> 106.
        int syncWord = scratchBitArray.readBits(16);
        int frameSize = scratchBitArray.readBits(16);
        int headerSize;
        if (frameSize == 65535) {
            frameSize = scratchBitArray.readBits(24);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        boolean hasCrc = syncWord == 44097;
        int totalSize = frameSize + headerSize;
        if (hasCrc) {
            totalSize += 2;
        }
        // Skips a variable-length field made of 2-bit chunks that repeat while the following flag
        // bit is set.
        if (scratchBitArray.readBits(2) == 3) {
            do {
                scratchBitArray.readBits(2);
            } while (scratchBitArray.readBit());
        }
        int sequenceCounter = scratchBitArray.readBits(10);
        // A set flag followed by a non-zero 3-bit value means two more bits are skipped.
        if (scratchBitArray.readBit() && scratchBitArray.readBits(3) > 0) {
            scratchBitArray.skipBits(2);
        }
        // This flag bit picks the rate. It is read after the optional skips above, so its position
        // depends on the earlier flags.
        int sampleRate = scratchBitArray.readBit() ? 48000 : 44100;
        int rateIndex = scratchBitArray.readBits(4);
        int sampleCount = 0;
        // At 44100 only rate index 13 has a frame length, and every other index gives 0. At 48000,
        // indices 0-13 come from the table, with one extra sample for some indices by
        // sequenceCounter mod 5, e.g. index 8 with counter 6 -> 801.
        if (sampleRate == 44100 && rateIndex == 13) {
            sampleCount = FRAME_LENGTHS[rateIndex];
        } else if (sampleRate == 48000 && rateIndex < 14) {
            int baseCount = FRAME_LENGTHS[rateIndex];
            int remainder = sequenceCounter % 5;
            // A counter that is a multiple of 5 never adds a sample. Index 11 with counter 7 gives
            // remainder 2, so the count is 400 + 1 = 401.
            sampleCount = ((((remainder == 1 || remainder == 3) && (rateIndex == 3 || rateIndex == 8)) || (remainder == 2 && (rateIndex == 8 || rateIndex == 11)) || (remainder == 4 && (rateIndex == 3 || rateIndex == 8 || rateIndex == 11)))) ? baseCount + 1 : baseCount;
        }
        return new SyncFrameInfo(sampleRate, totalSize, sampleCount);
    }
}
