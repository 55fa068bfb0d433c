package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer$InsufficientCapacityException;

import java.nio.ByteBuffer;

/**
 * A decoder input buffer whose data buffer grows on demand. allocationMode picks heap allocation
 * (1) or direct allocation (2), and any other mode throws instead of allocating. clearData resets
 * the flags, both buffers and endOfStream between uses. flipBuffers readies the written bytes for
 * reading.
 */
public class DecoderBuffer extends TaskBase3
{

    public boolean endOfStream;
    public ByteBuffer data;
    public ByteBuffer supplementalData;
    public final int allocationMode;
    public long timeUs;

    public final BufferInfo formatHolder;

    static
    {
        // Runs once, when the class loads.
        LibraryModules.register("goog.exo.decoder");
    }


    public DecoderBuffer(int i) {
        super((byte) 0, 1);
        formatHolder = new BufferInfo();
        allocationMode = i;
    }

    /**
     * ByteBuffer.clear resets position and limit but keeps the capacity and the memory, so the
     * buffers are reused rather than reallocated.
     */
    public void clearData() {
        flags = 0;

        ByteBuffer byteBuffer = data;
        if (byteBuffer != null) {
            byteBuffer.clear();
        }
        ByteBuffer byteBuffer2 = supplementalData;
        if (byteBuffer2 != null) {
            byteBuffer2.clear();
        }
        endOfStream = false;
    }

    public final ByteBuffer allocate(int size) {
        int i = allocationMode;
        if (i == 1) {
            return ByteBuffer.allocate(size);
        } else if (i == 2) {
            return ByteBuffer.allocateDirect(size);
        } else {
            ByteBuffer byteBuffer = data;
            int capacity = byteBuffer == null ? 0 : byteBuffer.capacity();
            // The message gives the current capacity (0 when there is no buffer yet) and the
            // requested size.
            throw new DecoderInputBuffer$InsufficientCapacityException(
                    ErrorFactory.joinWithFormat(capacity, size, "Buffer too small (", " < ", ")"));
        }
    }

    /**
     * Makes room for size more bytes after the current position and keeps the bytes already
     * written. With no buffer yet, it allocates exactly size bytes.
     */
    public final void reserve(int size) {
        ByteBuffer oldBuffer = data;
        if (oldBuffer == null) {
            data = allocate(size);
            return;
        }

        int oldCapacity = oldBuffer.capacity();
        int position = oldBuffer.position();
        // For example, with capacity 100, position 80 and size 30, the required capacity is 110. A
        // 110-byte buffer is made, the 80 bytes are copied and writing goes on at position 80.
        int requiredCapacity = size + position;
        if (oldCapacity >= requiredCapacity) {
            data = oldBuffer;
        } else {
            ByteBuffer newBuffer = allocate(requiredCapacity);
            // Keeps the byte order, so multi-byte values read back the same way.
            newBuffer.order(oldBuffer.order());
            if (position > 0) {

                // Flipping sets the limit to the old position, so put copies only the written
                // bytes. Afterwards newBuffer's position equals the old position.
                oldBuffer.flip();
                newBuffer.put(oldBuffer);
            }
            data = newBuffer;
        }
    }

    public final void flipBuffers() {
        ByteBuffer byteBuffer = data;
        if (byteBuffer != null) {
            byteBuffer.flip();
        }
        ByteBuffer byteBuffer2 = supplementalData;
        if (byteBuffer2 != null) {
            byteBuffer2.flip();
        }
    }
}
