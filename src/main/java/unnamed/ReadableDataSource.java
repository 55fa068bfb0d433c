/*
 * Declares a source contract with four operations: open from a Config and get back a long, report
 * the Uri and response headers, accept transfer listeners, and close. close may throw any of the
 * per-source ExoPlayer exceptions listed. open may fail with a parser, data-source or encoding
 * exception.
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

public interface ReadableDataSource extends DataSourceBase
{
    void close() throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException;

    Uri getUri();

    void addTransferListener(DataTransferListener listener);

    long open(Config config) throws ParserException, DataSourceException, UnsupportedEncodingException;

    /**
     * Sources that do not override this get Collections.EMPTY_MAP, which is immutable, so callers
     * must not modify the returned map.
     */
    default Map getResponseHeaders() {
        return Collections.EMPTY_MAP;
    }
}
