/*
 * Splits a byte stream into audio frames and feeds them to a TrackOutput through a three-state
 * machine in consume. State 0 scans for a sync byte pair, state 1 collects and parses a four-byte
 * header, and state 2 copies the rest of the frame. createTracks must run first to obtain the
 * output. setTimestamp supplies the start time that each finished frame advances, and reset
 * returns to scanning. FrameHeader does the header parsing and also yields the format fields.
 */
package unnamed;

public final class AdtsReader implements FrameReader {
    public int bytesRead;
    public long frameDurationUs;
    public int frameSize;
    public final String language;
    public boolean lastByteWasFF;
    public boolean hasOutputFormat;
    public long sampleTimeUs;
    public int state = 0;
    public final ByteReader headerBuffer = new ByteReader(4);
    public final FrameHeader header = new FrameHeader();
    public String formatId;
    public TrackOutput output;

    public AdtsReader(String str) {
        // The first header byte is fixed at 0xFF because scanning consumes the 0xFF before the
        // sync is recognised; only bytes 1 to 3 are copied in later.
        this.headerBuffer.data[0] = -1;
        // This sentinel marks the sample time as unknown. No sample metadata is written until
        // setTimestamp supplies a real time.
        this.sampleTimeUs = -9223372036854775807L;
        this.language = str;
    }

    @Override
    public final void consume(ByteReader byteReader) {
        // The output is set only by createTracks, so consume fails here if it is called first.
        Validators.checkNotNull(this.output);
        while (byteReader.bytesRemaining() > 0) {
            int i = this.state;
            if (i == 0) {
                byte[] data = byteReader.data;
                int limit = byteReader.limit;
                int i2 = byteReader.position;
                while (true) {
                    if (i2 >= limit) {
                        byteReader.setPosition(limit);
                        break;
                    }
                    boolean isFF = (data[i2] & 255) == 255;
                    // A sync is a 0xFF byte followed by a byte whose top three bits are all set.
                    // lastByteWasFF carries across calls, so a pair split between two buffers is
                    // still found.
                    boolean foundSync = this.lastByteWasFF && (data[i2] & 224) == 224;
                    this.lastByteWasFF = isFF;
                    if (foundSync) {
                        byteReader.setPosition(i2 + 1);
                        this.lastByteWasFF = false;
                        this.headerBuffer.data[1] = data[i2];
                        // Two of the four header bytes are now known, so state 1 reads only two
                        // more.
                        this.bytesRead = 2;
                        this.state = 1;
                        break;
                    }
                    i2++;
                }
            } else if (i != 1) {
                if (i == 2) {
                    // frameSize counts the four header bytes already sent, so the remaining
                    // payload is frameSize minus bytesRead. A frame may span several consume
                    // calls.
                    int min = Math.min(byteReader.bytesRemaining(), this.frameSize - this.bytesRead);
                    this.output.sendPayload(min, byteReader);
                    this.bytesRead += min;
                    if (this.bytesRead == this.frameSize) {
                        long j = this.sampleTimeUs;
                        if (j != -9223372036854775807L) {
                            this.output.sampleMetadata(j, 1, this.frameSize, 0, null);
                            // Each complete frame advances the time by one frame duration, so
                            // consecutive frames get consecutive timestamps without further
                            // setTimestamp calls.
                            this.sampleTimeUs += this.frameDurationUs;
                        }
                        this.bytesRead = 0;
                        this.state = 0;
                    }
                } else {
                    CallbackDispatcher2.throwIllegalState();
                    return;
                }
            } else {
                int min2 = Math.min(byteReader.bytesRemaining(), 4 - this.bytesRead);
                byte[] bArr = this.headerBuffer.data;
                int i3 = this.bytesRead;
                byteReader.readBytes(i3, bArr, min2);
                int i4 = this.bytesRead + min2;
                this.bytesRead = i4;
                if (i4 >= 4) {
                    this.headerBuffer.setPosition(0);
                    if (this.header.parse(this.headerBuffer.readInt())) {
                        this.frameSize = this.header.frameSize;
                        // The format is built from the first valid header only. Later headers
                        // change frameSize but not the published format, and reset does not clear
                        // this flag.
                        if (!this.hasOutputFormat) {
                            // Integer microseconds per frame: for example, 1152 samples at 44100
                            // Hz gives 1152000000 / 44100 = 26122.
                            this.frameDurationUs = (this.header.samplesPerFrame * 1000000L) / this.header.sampleRate;
                            AudioFormatBuilder audioFormatBuilder = new AudioFormatBuilder();
                            audioFormatBuilder.formatId = this.formatId;
                            audioFormatBuilder.sampleMimeType = (String) this.header.mimeType;
                            audioFormatBuilder.maxInputSize = 4096;
                            audioFormatBuilder.channelCount = this.header.channelCount;
                            audioFormatBuilder.sampleRate = this.header.sampleRate;
                            audioFormatBuilder.language = this.language;
                            this.output.setFormat(new AudioFormat(audioFormatBuilder));
                            this.hasOutputFormat = true;
                        }
                        // The header buffer is rewound so its four bytes go to the output as the
                        // start of the frame payload.
                        this.headerBuffer.setPosition(0);
                        this.output.sendPayload(4, this.headerBuffer);
                        this.state = 2;
                    } else {
                        this.bytesRead = 0;
                        this.state = 1;
                    }
                }
            }
        }
    }

    @Override
    public final void reset() {
        this.state = 0;
        this.bytesRead = 0;
        this.lastByteWasFF = false;
        this.sampleTimeUs = -9223372036854775807L;
    }

    @Override
    public final void finishPacket() {
    }

    @Override
    public final void setTimestamp(int i, long j) {
        if (j != -9223372036854775807L) {
            this.sampleTimeUs = j;
        }
    }

    @Override
    public final void createTracks(ExtractorOutput extractorOutput, SectionState sectionState) {
        sectionState.resetIds();
        sectionState.resolveIds();
        this.formatId = sectionState.language;
        sectionState.resolveIds();
        this.output = extractorOutput.track(sectionState.trackId, 1);
    }
}
