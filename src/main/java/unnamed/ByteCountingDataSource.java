/*
 * Wraps another ReadableDataSource and forwards open, read, close and listener calls to it. It
 * counts the bytes each read returns and records the uri and response headers the upstream reports
 * after each open. Call open before read. Nothing in this class resets the byte count, so it
 * accumulates across opens.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.AssetDataSource$AssetDataSourceException;
import com.google.android.exoplayer2.upstream.ContentDataSource$ContentDataSourceException;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource$FileDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource$HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource$RawResourceDataSourceException;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class ByteCountingDataSource implements ReadableDataSource {
    /**
     * Receives every call; this class adds only counting and recording.
     */
    public final ReadableDataSource upstream;
    /**
     * Set to an empty map before each open and replaced only when the upstream open returns.
     */
    public Map responseHeaders;
    /**
     * Running total of bytes returned by read; end-of-input results are not added.
     */
    public long bytesRead;
    /**
     * Holds the uri recorded around open; getUri reads the upstream directly instead of this
     * field.
     */
    public Uri uri;

    public ByteCountingDataSource(ReadableDataSource readableDataSource) {
        // Calling getClass throws NullPointerException at construction if the upstream is null.
        readableDataSource.getClass();
        this.upstream = readableDataSource;
        // Starts at empty values so these fields are non-null before the first open.
        this.uri = Uri.EMPTY;
        this.responseHeaders = Collections.EMPTY_MAP;
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final void addTransferListener(TransferEventListener transferListener) {
        // Rejects a null listener with NullPointerException before forwarding.
        transferListener.getClass();
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public final void close() throws AssetDataSource$AssetDataSourceException,
            ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException,
            HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException {
        this.upstream.close();
    }

    @Override
    public final long open(Config config) throws ParserException, DataSourceException, UnsupportedEncodingException {
        // Clearing both fields first means a failed open leaves the requested uri and no headers
        // from an earlier open.
        this.uri = config.uri;
        this.responseHeaders = Collections.EMPTY_MAP;
        ReadableDataSource readableDataSource = this.upstream;
        long length = readableDataSource.open(config);
        // Stores what the upstream reports after opening, not the requested uri.
        this.uri = readableDataSource.getUri();
        Map map = readableDataSource.getResponseHeaders();
        this.responseHeaders = map;
        return length;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        int value = this.upstream.read(buffer, offset, length);
        // A result of -1 marks end of input and is not counted; reads returning 4096, 100, then -1
        // leave bytesRead at 4196.
        if(value != -1) {
            this.bytesRead += (long)value;
        }

        return value;
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }
}
