/*
 * Loads one stream on a loader thread until it is cancelled or the input ends. load opens a data
 * channel for the program id, posts the channel's transport string to the handler's thread, and
 * wraps the channel as extractor input. It then reads repeatedly through an RtpStreamExtractor
 * that writes into the sink. Seek requests and cancellation reach the loop from other threads
 * through volatile fields checked before each read.
 */
package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.UdpDataSource;

public final class UdpStreamLoader implements LoadTask {
    /**
     * Contextual bindings
     */
    public final Handler handler;
    public final int programId;
    public final ServiceClient dataSourceFactory;
    public final DispatchingConsumer extractorHolder;
    public final Callback5 listener;
    public final ExtractorSink dataSink;

    /**
     * Interior mutable state
     */

    public volatile boolean cancelled;
    public volatile long position;
    /**
     * The constant assigned in the constructor means no seek is pending.
     */
    public volatile long pendingSeek;

    public RtpStreamExtractor connection;

    public UdpStreamLoader(int programId, ServiceClient dataSourceFactory, DispatchingConsumer extractorHolder, ExtractorSink dataSink, Callback5 listener) {
        this.programId = programId;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorHolder = extractorHolder;
        this.dataSink = dataSink;
        this.handler = BuildInfo.createHandler(null);
        this.listener = listener;
        this.pendingSeek = -9223372036854775807L;
    }

    @Override
    public final void load() throws ParserException, UdpDataSource.UdpDataSourceException {
        DataChannel dataChannel = null;
        try {
            dataChannel = this.listener.openChannel(this.programId);
            String transport = dataChannel.getTransport();
            this.handler.post(new LaneBannerTask(this, transport, dataChannel, 11));
            StreamExtractorInput extractorInput = new StreamExtractorInput(dataChannel, 0L, -1L);
            this.connection = new RtpStreamExtractor(this.dataSourceFactory.payloadFormat, this.programId);
            this.connection.init(this.dataSink);
            while (true) {
                if (this.cancelled) {
                    return;
                }
                // A pending seek is applied before the next read and then cleared, so a seek
                // requested during a read takes effect on the following iteration.
                if (this.pendingSeek != -9223372036854775807L) {
                    this.connection.seek(this.position, this.pendingSeek);
                    this.pendingSeek = -9223372036854775807L;
                }
                // A read result of -1 marks the end of input and breaks the loop. Cancellation
                // returns instead.
                if (this.connection.read(extractorInput, new PositionSlot()) == -1) {
                    break;
                }
            }
        } finally {
            // Runs whether the loop ends, is cancelled or throws.
            SharedResources.closeQuietly(dataChannel);
        }
    }

    @Override
    public final void cancelLoad() {
        // Takes effect at the loop's next check. A read already in progress is not interrupted
        // here.
        this.cancelled = true;
    }
}
