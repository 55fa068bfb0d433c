package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream filter that inserts an EXIF segment carrying the given orientation
 * after the first two bytes of the underlying stream.
 */
public final class OrientationInputStream extends FilterInputStream {

    /**
     * Header bytes are served at stream positions 2 through 30, so index = position - 2; the
     * orientation itself is never stored in this array.
     */
    public static final byte[] EXIF_HEADER = new byte[] {
        (byte) 0xFF, (byte) 0xE1,       // APP1 marker
        0x00, 0x1C,                     // APP1 chunk size
        0x45, 0x78, 0x69, 0x66, 0x00, 0x00,    // "Exif" in ASCII, and 2 bytes of padding
        0x4D, 0x4D,                     // big endian TIFF header
        0x00, 0x00,
        0x00, 0x00, 0x00, 0x08,         // IFD offset
        0x00, 0x01,                     // number of tags
        0x01, 0x12,                     // orientation tag
        0x00, 0x02,                     // value format
        0x00, 0x00, 0x00, 0x01,         // component count
        0x00,                           // first byte of the value; the orientation byte follows
    };
    // Stream position of the orientation byte: 2 leading bytes plus the header.
    public static final int EXIF_HEADER_SIZE = 31;

    /**
     * The constructor checks the range -1..8 before narrowing to a byte.
     */
    public final byte orientation;
    /**
     * Counts every byte handed out so far, inserted ones included; it decides whether the next
     * byte comes from the wrapped stream, the header or the orientation.
     */
    public int position;

    public OrientationInputStream(InputStream in, int orientation) {
        super(in);
        if (orientation < -1 || orientation > 8) {
            ErrorReporter.report("Cannot add invalid orientation: " + orientation);
            // Throwing null raises a NullPointerException after the report.
            throw null;
        }
        this.orientation = (byte) orientation;
    }

    @Override
    public boolean markSupported() {
        // Position is never saved, so rewinding the wrapped stream would put the inserted bytes in
        // the wrong place.
        return false;
    }

    @Override
    public void mark(int readLimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int read() throws IOException {
        int result;
        // Positions 0-1 and everything after 31 pass through; for example, position 2 returns
        // header byte 0 (0xFF).
        if (position < 2 || position > EXIF_HEADER_SIZE) {
            result = in.read();
        } else if (position == EXIF_HEADER_SIZE) {
            result = orientation;
        } else {
            // The mask keeps header bytes in 0..255, so 0xFF is not read as end of stream.
            result = EXIF_HEADER[position - 2] & 0xFF;
        }
        // End of stream leaves position where it was.
        if (result != -1) {
            position++;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int byteCount) throws IOException {
        int readCount;
        if (position < 2) {
            // Stops exactly at position 2 so the header follows the first two bytes; fewer bytes
            // may come back.
            readCount = in.read(buffer, offset, 2 - position);
        } else if (position < EXIF_HEADER_SIZE) {
            int exifOffset = position - 2;
            // Copies only up to the orientation byte: at position 2 with byteCount 100, 29 bytes
            // are copied.
            readCount = Math.min(EXIF_HEADER_SIZE - position, byteCount);
            System.arraycopy(EXIF_HEADER, exifOffset, buffer, offset, readCount);
        } else if (position == EXIF_HEADER_SIZE) {
            buffer[offset] = orientation;
            readCount = 1;
        } else {
            readCount = in.read(buffer, offset, byteCount);
        }
        // A result of -1 or 0 does not move position.
        if (readCount > 0) {
            position += readCount;
        }
        return readCount;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long skipped = in.skip(byteCount);
        if (skipped > 0) {
            position += skipped;
        }
        return skipped;
    }
}
