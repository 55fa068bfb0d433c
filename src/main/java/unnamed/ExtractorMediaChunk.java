/*
 * Loads one ranged chunk of media from a data source into the sink's outputs through an extractor,
 * and can resume where a previous call stopped. On the first call it brings every output to this
 * chunk's time offset and seeks the extractor to the range shifted by that offset. It then opens
 * the source and reads until the extractor ends or the load is canceled. readPosition carries
 * progress between calls, and loadCanceled is volatile because cancelLoad can be called from
 * another thread.
 */
package unnamed;

import java.io.IOException;

public final class ExtractorMediaChunk extends RangedTask {

    public final int extraBytes;
    public final long timeOffsetUs;
    public final TrackOutputs extractorHolder;
    public long readPosition;
    public volatile boolean loadCanceled;
    public boolean loadCompleted;

    public ExtractorMediaChunk(
            ReadableDataSource dataSource,
            md0 dataSpec,
            r31 trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long startTimeUs,
            long endTimeUs,
            long chunkIndex,
            long clipStartUs,
            long clipEndUs,
            int extraBytes,
            long timeOffsetUs,
            TrackOutputs extractorHolder) {
        super(
                dataSource,
                dataSpec,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                startTimeUs,
                endTimeUs,
                chunkIndex,
                clipStartUs,
                clipEndUs);
        this.extraBytes = extraBytes;
        this.timeOffsetUs = timeOffsetUs;
        this.extractorHolder = extractorHolder;
    }

    @Override
    public long getBytesLoaded() {
        return extraBytes + chunkIndex;
    }

    @Override
    public final boolean isLoadFinished() {
        return loadCompleted;
    }

    @Override
    public void load() throws IOException {
        // readPosition stays zero until bytes have been read, so a resumed load skips the output
        // setup and the seek.
        if (readPosition == 0) {
            ResultSink resultSink = output;
            Validators.checkNotNull(resultSink);
            long timeOffsetUs = this.timeOffsetUs;
            for (c03 sampleQueue : (c03[]) resultSink.outputs) {
                // Only outputs whose offset differs are updated and get their z flag set; outputs
                // already at this offset are left alone.
                if (sampleQueue.F != timeOffsetUs) {
                    sampleQueue.F = timeOffsetUs;
                    sampleQueue.z = true;
                }
            }
            TrackOutputs trackOutputs = extractorHolder;
            // -9223372036854775807L marks an unset time and is passed on unchanged.
            long j = this.rangeStart;
            // For example, a range start of 5000000 with an offset of 1000000 seeks the extractor
            // to 4000000.
            if (j != -9223372036854775807L) {
                j -= this.timeOffsetUs;
            }
            long j2 = this.rangeEnd;
            if (j2 != -9223372036854775807L) {
                j2 -= this.timeOffsetUs;
            }
            trackOutputs.seek(resultSink, j, j2);
        }
        try {
            md0 dataSpec = spec.a(readPosition);
            zg0 input = new zg0(dataSource, dataSpec.e, dataSource.open(dataSpec));
            try {
                while (!loadCanceled) {
                    int result = extractorHolder.extractorInput.read(input, TrackOutputs.SHARED_INSTANCE);
                    // checkArgument rejects a result of 1; a result of 0 means keep reading, and
                    // any other value ends the loop.
                    Validators.checkArgument(result != 1);
                    if (result != 0) {
                        break;
                    }
                }
            } finally {
                // This runs even when a read throws, so the progress made before the failure is
                // kept for the next call.
                readPosition = input.d - spec.e;
            }
        } finally {
            SourceUtils.closeQuietly(dataSource);
        }
        // A canceled load is not marked complete, so isLoadFinished keeps returning false.
        loadCompleted = !loadCanceled;
    }

    @Override
    public final void cancelLoad() {
        // This only raises the flag; the read loop checks it before each read, so loading stops
        // once the current read returns.
        loadCanceled = true;
    }
}
