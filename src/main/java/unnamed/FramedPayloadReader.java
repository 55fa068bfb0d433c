/*
 * Splits packetised audio payloads into samples on a SampleTrack. Each packet starts with two
 * header bytes: the low two bits of the first give a frame type, and the second gives a frame
 * count. Type 0 carries whole frames, one or several. Type 1 or 2 starts a fragmented frame and
 * type 3 continues it. Fragment bytes build up in pendingBytes until the next type 0, 1 or 2
 * packet, or a type 3 packet marked as frame end, flushes them as one sample. appendFormat must
 * run before any sample so that track is set. Timestamps are mapped through payloadFormat.top,
 * startOffset and timestampUs.
 */
package unnamed;

public final class FramedPayloadReader implements MediaSampleSink
{
    public final ScratchBitArray scratch;
    public SampleTrack track;
    public final CacheKey payloadFormat;
    public int pendingBytes;
    public long lastTimestamp;
    public long timestampUs;
    public long startOffset;

    public FramedPayloadReader(final CacheKey payloadFormat) {
        this.payloadFormat = payloadFormat;
        this.scratch = new ScratchBitArray();
        // Starts at the unset value -9223372036854775807, which skipTo requires before it will
        // accept a timestamp.
        this.timestampUs = -9223372036854775807L;
    }

    @Override
    public final void skipTo(long timestampUs) {
        // Rejects the call unless timestampUs still holds the unset value, so it cannot follow an
        // earlier skipTo or trimRange.
        Validators.checkArgument(this.timestampUs == -9223372036854775807L);
        this.timestampUs = timestampUs;
    }

    @Override
    public final void trimRange(final long timestampUs, final long startOffset) {
        this.timestampUs = timestampUs;
        this.startOffset = startOffset;
    }

    @Override
    public final void appendFormat(final TrackHost trackHost, final int trackId) {
        (this.track = trackHost.createTrack(trackId, 1)).setFormat(this.payloadFormat.key);
    }

    @Override
    public final void appendSample(final ByteReader byteReader, final long timestamp, final int sequenceNumber, final boolean isFrameEnd) {
        // Masking keeps frameType in the range 0 to 3.
        final int frameType = byteReader.readUnsignedByte() & 0x3;
        final int frameCount = byteReader.readUnsignedByte() & 0xFF;
        final long sampleTimeUs = ColorResolver.toSampleTimeUs(this.payloadFormat.top, this.startOffset, timestamp, this.timestampUs);
        unexpectedType: {
            if (frameType != 0) {
                if (frameType == 1 || frameType == 2) {
                    final int pendingBytes2 = this.pendingBytes;
                    // A new fragmented frame first flushes bytes still pending from the previous
                    // one, stamped with that frame's time.
                    if (pendingBytes2 > 0) {
                        final SampleTrack track = this.track;
                        final int sdkInt = BuildInfo.SDK_INT;
                        track.sampleMetadata(this.lastTimestamp, 1, pendingBytes2, 0, null);
                        this.pendingBytes = 0;
                    }
                }
                else if (frameType != 3) {
                    break unexpectedType;
                }
                final int size = byteReader.bytesLeft();
                final SampleTrack track2 = this.track;
                track2.getClass();
                track2.sendPayload(size, byteReader);
                final int pendingBytes3 = this.pendingBytes + size;
                this.pendingBytes = pendingBytes3;
                // lastTimestamp follows the latest fragment, so a later flush stamps the frame
                // with the time of its last fragment.
                this.lastTimestamp = sampleTimeUs;
                // Only a continuation packet that ends the frame flushes here. A start packet with
                // isFrameEnd set stays pending until the next packet.
                if (isFrameEnd && frameType == 3) {
                    final SampleTrack track3 = this.track;
                    final int sdkInt = BuildInfo.SDK_INT;
                    track3.sampleMetadata(sampleTimeUs, 1, pendingBytes3, 0, null);
                    this.pendingBytes = 0;
                }
                return;
            }
            // A packet of whole frames first flushes any fragmented frame left pending.
            final int pendingBytes4 = this.pendingBytes;
            if (pendingBytes4 > 0) {
                final SampleTrack track4 = this.track;
                final int sdkInt = BuildInfo.SDK_INT;
                track4.sampleMetadata(this.lastTimestamp, 1, pendingBytes4, 0, null);
                this.pendingBytes = 0;
            }
            // A single frame is sent as one sample of all remaining bytes, at the packet's time.
            if (frameCount == 1) {
                final int size = byteReader.bytesLeft();
                final SampleTrack track5 = this.track;
                track5.getClass();
                track5.sendPayload(size, byteReader);
                final SampleTrack track6 = this.track;
                final int sdkInt = BuildInfo.SDK_INT;
                track6.sampleMetadata(sampleTimeUs, 1, size, 0, null);
                return;
            }
            final byte[] data = byteReader.data;
            final ScratchBitArray scratch = this.scratch;
            scratch.getClass();
            // The scratch reader walks the same byte array to parse frame headers, while
            // sendPayload takes the frame bytes from byteReader; skipBytes(2) passes the two
            // header bytes at the array's start.
            scratch.reset(data.length, data);
            this.scratch.skipBytes(2);
            long frameTimeUs = sampleTimeUs;
            for (int i = 0; i < frameCount; ++i) {
                // Each header supplies the size and timing of one frame, and that many bytes are
                // then sent as its own sample.
                final FrameHeader header = SyncFrameParser.parseSyncFrame(this.scratch);
                final int frameSize = header.frameSize;
                final SampleTrack track7 = this.track;
                track7.getClass();
                track7.sendPayload(frameSize, byteReader);
                final SampleTrack track8 = this.track;
                final int sdkInt = BuildInfo.SDK_INT;
                track8.sampleMetadata(frameTimeUs, 1, header.frameSize, 0, null);
                // Each following frame is stamped sampleCount / sampleRate seconds later,
                // converted to microseconds.
                frameTimeUs += header.sampleCount / header.sampleRate * 1000000L;
                // Moves the header parser past this frame's body so the next header is read at the
                // following frame.
                this.scratch.skipBytes(frameSize);
            }
            return;
        }
        // Reached only through the labelled break; the unexpected type is reported as text.
        ErrorReporter.reportUnexpected(String.valueOf(frameType));
    }
}
