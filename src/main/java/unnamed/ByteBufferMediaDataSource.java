/*
 * Exposes an in-memory ByteBuffer to the Android media framework as a MediaDataSource, with the
 * buffer's limit as the total size.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer buffer) {
        super();
        this.buffer = buffer;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        // A position at or past the limit returns -1, which marks end of data.
        if (position >= (long) this.buffer.limit()) {
            return -1;
        } else {
            ((Buffer) this.buffer).position((int) position);
            // Clamps the read to the bytes between position and limit: with limit 100, position 90
            // and size 32, only 10 bytes are copied and 10 is returned.
            size = Math.min(size, this.buffer.remaining());
            this.buffer.get(buffer, offset, size);
            return size;
        }
    }

    @Override
    public final long getSize() {
        return (long) this.buffer.limit();
    }

    @Override
    public final void close() {
    }
}
