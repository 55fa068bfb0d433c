/*
 * Adapts a ByteBuffer to InputStream. Reads and skips consume bytes by moving the buffer's
 * position forward, and mark and reset save and restore that position. The stream uses the buffer
 * object itself, so any outside change to the buffer's position shows up in later reads.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
  public final ByteBuffer buffer;
  /**
   * Position saved by mark. -1 means no mark has been set yet, which makes reset throw.
   */
  public int markPosition;

  public ByteBufferInputStream(ByteBuffer buffer) {
    markPosition = -1;
    this.buffer = buffer;
  }

  @Override
  public int available() {
    return buffer.remaining();
  }

  @Override
  public synchronized void mark(int readAheadLimit) {
    // readAheadLimit is ignored, so the saved position stays usable however many bytes are read
    // afterwards.
    markPosition = buffer.position();
  }

  @Override
  public boolean markSupported() {
    return true;
  }

  @Override
  public int read(byte[] b, int offset, int length) {
    if (!buffer.hasRemaining()) {
      return -1;
    }
    // Returns fewer bytes than asked when the buffer holds less, e.g. length 10 with 4 remaining
    // reads 4.
    int numBytesToRead = Math.min(length, buffer.remaining());
    buffer.get(b, offset, numBytesToRead);
    return numBytesToRead;
  }

  @Override
  public synchronized void reset() throws IOException {
    if (markPosition == -1) {
      throw new IOException("Cannot reset to unset mark position");
    }
    ((Buffer) buffer).position(markPosition);
  }

  @Override
  public long skip(long n) {
    // At the end of the buffer this returns -1, not 0.
    if (!buffer.hasRemaining()) {
      return -1;
    }
    long numBytesToSkip = Math.min(n, buffer.remaining());
    ((Buffer) buffer).position((int) (buffer.position() + numBytesToSkip));
    return numBytesToSkip;
  }

  @Override
  public int read() {
    if (!buffer.hasRemaining()) {
      return -1;
    }
    // Masks to 0..255 so a byte 0xFF reads as 255 and not as -1, which callers would take for end
    // of stream.
    return buffer.get() & 0xFF;
  }
}
