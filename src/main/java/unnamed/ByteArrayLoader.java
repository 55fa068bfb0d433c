package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.DataSourceException;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * A {@link DataChunk} for loading data and storing it in memory.
 */
public final class ByteArrayLoader extends DataChunk {

    /**
     * Volatile so that a cancelLoad call from another thread is seen by the read loop.
     */
    public volatile boolean cancelled;
    public byte[] data;
    public byte[] buffer;

    public ByteArrayLoader(
            ReadableDataSource dataSource,
            Config dataSpec,
            int type,
            AudioFormat trackFormat,
            int trackReason,
            Object trackData,
            long controllerStartTimeUs,
            long controllerLoadDurationUs) {
        super(
                dataSource, dataSpec, type, trackFormat, trackReason, trackData, controllerStartTimeUs,
                controllerLoadDurationUs);
    }

    /** Cancels the load. */
    @Override
    public final void cancelLoad() {
        cancelled = true;
    }

    /**
     * Loads data into the buffer.
     */
    @Override
    public final void loadData() throws ParserException, DataSourceException, UnsupportedEncodingException {
        try {
            dataSource.open(dataSpec);
            int limit = 0;
            int bytesRead = 0;
            // The loop reads in steps of 16384 bytes until the source returns -1 or the load is
            // cancelled.
            while (bytesRead != -1 && !cancelled) {
                byte[] buffer = this.buffer == null ? new byte[0] : this.buffer;
                // Grows whenever fewer than 16384 bytes are free past limit, so each read has
                // room. For example, length 16384 with limit 10000 grows to 32768. A null buffer
                // starts empty.
                if (buffer.length < limit + 16384) {
                    this.buffer = Arrays.copyOf(buffer, buffer.length + 16384);
                }
                bytesRead = dataSource.read(this.buffer, limit, 16384);
                if (bytesRead != -1) {
                    limit += bytesRead;
                }
            }
            // If the load is cancelled, data is left untouched, so only a finished read publishes
            // bytes trimmed to limit.
            if (!cancelled) {
                data = Arrays.copyOf(this.buffer, limit);
            }
        } finally {
            // The source is closed whether the load finishes, is cancelled or throws.
            DataSourceUtil.closeQuietly(dataSource);
        }
    }
}
