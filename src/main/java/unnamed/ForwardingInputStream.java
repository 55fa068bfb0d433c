/*
 * Filter stream whose single-array read goes straight to the wrapped stream's read(byte[]) rather
 * than through this stream's read(byte[], int, int).
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ForwardingInputStream extends FilterInputStream {

    @Override
    public int read(byte[] bArr) throws IOException {
        return in.read(bArr);
    }

    public ForwardingInputStream(InputStream stream) {
        super(stream);
    }
}
