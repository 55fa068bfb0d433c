/*
 * Reads big-endian unsigned 8- and 16-bit values from a ByteBuffer and throws EndOfFileException
 * when no byte is left. It can also feed an Integer result into a MessageDigest as four bytes. The
 * no-argument constructor allocates the 4-byte buffer that update writes into. The other
 * constructor wraps a given buffer and sets it to big-endian order.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ByteBufferReader implements ImageHeaderReader, Closeable2 {
    public final ByteBuffer buffer;

    public ByteBufferReader() {
        buffer = ByteBuffer.allocate(4);
    }

    public ByteBufferReader(ByteBuffer buffer) {
        this.buffer = buffer;
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    @Override
    public void update(byte[] messageDigest, Object result, MessageDigest osAndSize) {
        // A null result adds nothing to the digest, not even the given bytes.
        Integer r = (Integer) result;
        if (r == null) {
            return;
        }
        osAndSize.update(messageDigest);
        // The shared buffer is rewound and overwritten while its lock is held, so concurrent
        // updates don't mix their four bytes; putInt needs four free bytes from position 0.
        synchronized (buffer) {
            ((Buffer) buffer).position(0);
            osAndSize.update(buffer.putInt(r).array());
        }
    }

    @Override
    public int getUInt16() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        // The high byte is read first: bytes 0x12 then 0x34 give 0x1234.
        int b = getUInt8() << 8;
        return getUInt8() | b;
    }

    @Override
    public short getUInt8() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        if (buffer.remaining() < 1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        // Masking turns a signed byte such as -1 into 255.
        return (short) (buffer.get() & 0xFF);
    }

    @Override
    public long skip(long total) {
        // The skip is clamped to what remains: asking for 10 with 3 left moves 3 and returns 3.
        // The int cast cannot overflow because the minimum is at most remaining().
        int toSkip = (int) Math.min(buffer.remaining(), total);
        ((Buffer) buffer).position(buffer.position() + toSkip);
        return toSkip;
    }

}
