package com.ralsadex.ff.component.download.core;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The download task's temp file: a RandomAccessFile whose writes gather in a buffer and reach the
 * file in one write on a full buffer, a seek or close.
 */
public class BufferedRandomAccessFile extends RandomAccessFile {
    private final byte[] mBuffer = new byte[64 * 1024];
    private int mCount;

    public BufferedRandomAccessFile(String name, String mode) throws IOException {
        super(name, mode);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        if (len > mBuffer.length - mCount) {
            flush();
        }
        if (len > mBuffer.length) {
            super.write(b, off, len);
            return;
        }
        System.arraycopy(b, off, mBuffer, mCount, len);
        mCount += len;
    }

    @Override
    public void seek(long pos) throws IOException {
        flush();
        super.seek(pos);
    }

    @Override
    public void close() throws IOException {
        flush();
        super.close();
    }

    private void flush() throws IOException {
        if (mCount > 0) {
            super.write(mBuffer, 0, mCount);
            mCount = 0;
        }
    }
}
