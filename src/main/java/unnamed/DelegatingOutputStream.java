/*
 * Array writes go straight to the wrapped stream in one call, instead of FilterOutputStream's
 * inherited array methods, which write one byte at a time.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class DelegatingOutputStream extends FilterOutputStream {
    @Override
    public void write(byte[] buffer) throws IOException {
        out.write(buffer);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
    }

    public DelegatingOutputStream(OutputStream out) {
        super(out);
    }
}
