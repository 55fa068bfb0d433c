package unnamed;

import com.google.android.exoplayer2.ParserException;

/**
 * Writes PCM data from a {@link ByteStreamReader} to a {@link TrackOutput}, batching output in
 * groups that represent equal duration samples.
 */
public final class PcmDataWriter implements PositionListener {

    public final ExtractorOutput extractorInput;

    public final TrackOutput trackOutput;

    public final Format format;

    public final int bufferSize;
    public final AudioFormat outputFormat;
    public int bufferedBytes;
    public long timeUs;
    public long frameCount;

    /**
     * Creates a new writer that wraps {@code trackOutput}.
     *
     * @param input    The extractor output that {@code trackOutput} belongs to.
     * @param output   The track output to which data should be written.
     * @param format   The format of the audio.
     * @param mimeType The MIME type of the data.
     * @param encoding The encoding of the data.
     * @throws ParserException If the block size in {@code format} is incorrect.
     */
    public PcmDataWriter(
            ExtractorOutput input,
            TrackOutput output,
            Format format,
            String mimeType,
            int encoding)
            throws ParserException {
        this.extractorInput = input;
        this.trackOutput = output;
        this.format = format;
        // Bytes per frame. For example, 2 channels of 16 bits give 4 bytes. The header's block
        // alignment must equal this.
        int pcmFrameSize = format.channelCount * format.bitsPerSample / 8;
        if (format.blockAlign != pcmFrameSize) {
            throw ParserException.a(
                    "Expected block size: " + pcmFrameSize + "; got: " + format.blockAlign,
                    /* cause= */ null);
        }
        // For example, 4 bytes per frame at 44100 Hz is 176400 bytes/s, which gives a bitrate of
        // 1411200.
        int bytesPerSecond = pcmFrameSize * format.sampleRate;
        int bitrate = bytesPerSecond * 8;
        int minBufferSize = pcmFrameSize;
        // Each sample holds about a tenth of a second, and never less than one frame. At 176400
        // bytes/s that is 17640 bytes.
        bufferSize = Math.max(minBufferSize, bytesPerSecond / 10);
        AudioFormatBuilder audioFormatBuilder = new AudioFormatBuilder();
        audioFormatBuilder.sampleMimeType= mimeType;
        audioFormatBuilder.averageBitrate=bitrate;
        audioFormatBuilder.peakBitrate=bitrate;
        audioFormatBuilder.maxInputSize=bufferSize;
        audioFormatBuilder.channelCount=format.channelCount;
        audioFormatBuilder.sampleRate=format.sampleRate;
        audioFormatBuilder.encoding= encoding;

        this.outputFormat = new AudioFormat(audioFormatBuilder);
    }

    @Override
    public final void onTimeout(long position) {
        // A new position restarts timing there. The frame count is reset and any partly buffered
        // bytes are forgotten.
        timeUs = position;
        bufferedBytes = 0;
        frameCount = 0;
    }

    @Override
    public final boolean offerItem(ByteStreamReader input, long remainingElementBytes) {
        // Write sample data until we've reached the target sample size, or the end of the data.
        while (remainingElementBytes > 0 && bufferedBytes < bufferSize) {
            // Reads no more than both the free buffer space and what remains of the element.
            int bytesToRead = (int) Math.min(bufferSize - bufferedBytes, remainingElementBytes);
            int numBytesRead = trackOutput.read(input, bytesToRead, true);
            // -1 means the input ended. The element counts as finished, so the loop stops and true
            // is returned.
            if (numBytesRead == -1) {
                remainingElementBytes = 0;
            } else {
                bufferedBytes += numBytesRead;
                remainingElementBytes -= numBytesRead;
            }
        }

        // Write the sample.
        int bytesPerFrame = format.blockAlign;
        // Only whole frames go into a sample. Leftover bytes stay counted for the next call.
        int bufferedFrames = bufferedBytes / bytesPerFrame;
        if (bufferedFrames > 0) {
            // The time is the reset position plus the frames written since then, scaled to
            // microseconds. For example, 44100 frames at 44100 Hz adds 1000000.
            long sampleTimeUs =
                    timeUs + BuildInfo.scaleLargeTimestamp(frameCount, 1000000L, format.sampleRate);
            int sampleSize = bufferedFrames * bytesPerFrame;
            // These trailing bytes are already written but belong to the next sample, so they are
            // passed as the offset and kept buffered.
            int bytesAfterSample = bufferedBytes - sampleSize;
            // 写出元数据
            trackOutput.sampleMetadata(sampleTimeUs, 1, sampleSize, bytesAfterSample, null);
            frameCount += bufferedFrames;
            bufferedBytes = bytesAfterSample;
        }
        // 是否结束
        return remainingElementBytes <= 0;
    }

    @Override
    public final void onUpdate(int packetSize, long seekPositionBytes) {
        ConstantBitrateSeekMap seekMap= new ConstantBitrateSeekMap(
                format, /* framesPerBlock= */ 1, packetSize, seekPositionBytes);

        extractorInput.seekMap(seekMap);

        // The seek map and output format are published again on every call.
        trackOutput.setFormat( this.outputFormat);
    }
}
