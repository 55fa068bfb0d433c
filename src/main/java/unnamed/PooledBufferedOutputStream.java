/*
 * Output stream that buffers writes to a file in a byte array borrowed from a pool. The file is
 * written only when the buffer fills, on flush, or on close. Large writes made while the buffer is
 * empty go straight to the file. Closing flushes, closes the file and returns the buffer to the
 * pool, then clears the buffer reference, so close must be the last call.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    public final FileOutputStream file;
    public final BufferPool bufferPool;
    public int count;
    public byte[] buffer;

    public PooledBufferedOutputStream(FileOutputStream file, BufferPool bufferPool) {
        this.file = file;
        this.bufferPool = bufferPool;
        // Asks the pool for a 65536-byte array; the rest of the class relies on buffer.length, not
        // on that constant.
        buffer = (byte[]) bufferPool.get(65536, byte[].class);

    }

    @Override
    public void close() throws IOException {
        // The file is closed even if flushing throws. An exception from either step skips handing
        // the buffer back below.
        try {
            this.flush();
        } finally {
            this.file.close();
        }
        // The null check keeps a second close from returning the same array to the pool twice.
        if (this.buffer != null) {
            this.bufferPool.put(this.buffer);
            this.buffer = null;
        }
    }

    @Override
    public void flush() throws IOException {
        if (count > 0) {
            file.write(buffer, 0, count);
            count = 0;
        }
        file.flush();
    }

    @Override
    public void write(byte[] buffer, int offSet, int byteCount) throws IOException {
        // currentOffSet counts the caller's bytes consumed so far, relative to offSet; a
        // zero-length write runs the loop once and copies nothing.
        int currentOffSet = 0;
        do {
            int toBeCopied = byteCount - currentOffSet;
            int availableByteCount = this.buffer.length - count;
            // When nothing is buffered and the remainder is at least one buffer long, it is
            // written straight from the caller's array. Example: with a 65536-byte buffer, a
            // 100000-byte write on an empty buffer becomes a single file write.
            if (count == 0 && toBeCopied >= this.buffer.length) {
                file.write(buffer, offSet + currentOffSet, toBeCopied);
                return;
            }

            // Copy as much as fits. Example: with count 60000 and 10000 bytes left, 5536 bytes are
            // copied and the full buffer is written out. The next pass then copies the remaining
            // 4464 bytes.
            toBeCopied = Math.min(toBeCopied, availableByteCount);
            System.arraycopy(buffer, offSet + currentOffSet , this.buffer, count, toBeCopied);
            count = count + toBeCopied;
            currentOffSet = currentOffSet + toBeCopied;
            // A full buffer is written at once, so count stays below the buffer length between
            // calls.
            if (count == this.buffer.length && count > 0) {
                file.write(this.buffer, 0, count);
                count = 0;
            }
        } while (currentOffSet < byteCount);
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        this.write(bytes, 0, bytes.length);
    }

    @Override
    public void write(int oneByte) throws IOException {
        // Stores the byte, then spills the buffer as soon as it is full, which keeps count in
        // range for the next call.
        this.buffer[this.count] = (byte) oneByte;
        if(++this.count == this.buffer.length && this.count > 0) {
            this.file.write(this.buffer, 0, this.count);
            count = 0;
        }
    }
}
