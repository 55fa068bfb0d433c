/*
 * Wraps a MarkableBufferedStream and forwards every call to it. Any IOException thrown by read or
 * skip is stored in lastException and then rethrown unchanged, so code holding the wrapper can
 * still inspect the failure later. Every method dereferences delegate, so it must be set before
 * first use.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ExceptionTrackingInputStream extends InputStream {
    public static final ArrayDeque pool = new ArrayDeque(0);
    public MarkableBufferedStream delegate;
    public IOException lastException;

    @Override // java.io.InputStream
    public final int available() {
        return this.delegate.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override // java.io.InputStream
    public final void mark(int i) {
        this.delegate.mark(i);
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        // This line only throws NullPointerException when no delegate is set; mark support is
        // reported as true whatever the delegate is.
        this.delegate.getClass();
        return true;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        int read;
        try {
            read = this.delegate.read(buffer);
        } catch (IOException e) {
            // Stored before the rethrow; it stays until a later read or skip failure overwrites
            // it.
            this.lastException = e;
            throw e;
        }
        return read;
    }

    @Override // java.io.InputStream
    public final synchronized void reset() {
        this.delegate.reset();
    }

    @Override // java.io.InputStream
    public final long skip(long j) throws IOException {
        long skip;
        try {
            skip = this.delegate.skip(j);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
        return skip;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int i, int i2) throws IOException {
        int read;
        try {
            read = this.delegate.read(buffer, i, i2);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
        return read;
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        int read;
        try {
            read = this.delegate.read();
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
        return read;
    }
}
