/*
 * Splits a stream of AC-3 (type 0) or AC-4 (type 1) audio bytes into frames with a three-state
 * machine driven by consume. State 0 scans byte by byte for the two-byte sync word. State 1
 * gathers a fixed-size header (128 bytes for type 0, 16 for type 1) into a scratch buffer and
 * parses it for sample rate, channel count and frame size. State 2 forwards the rest of the frame
 * to trackOutput. createTracks must run before consume, packetStarted supplies timestamps that
 * each finished frame advances, and reset returns the machine to state 0.
 */
package unnamed;

public final class AudioTrackReader implements FrameReader {
    /**
     * 0 runs the AC-3 branch of consume with a 128-byte header buffer, and 1 runs the AC-4 branch
     * with a 16-byte buffer; createTracks, reset and packetStarted do the same work for both.
     */
    public final int type;

    public TrackOutput trackOutput;
    public String trackId;
    public final String language;
    /**
     * Last format handed to trackOutput; null until the first header is parsed, then replaced only
     * when channel count, sample rate or MIME type change.
     */
    public AudioFormat format;
    /**
     * Header bytes collected in state 1 land in scratchBytes.data and are parsed bit by bit
     * through this object, and both are built from the same array.
     */
    public final ScratchBitArray scratchBits;
    public final ByteReader scratchBytes;
    /**
     * Bytes of the current frame taken so far, header included; set to 2 when the sync word is
     * found, then compared with the header size in state 1 and with frameSize in state 2.
     */
    public int bytesRead;
    /**
     * Length of one frame in microseconds, recomputed from every parsed header.
     */
    public long sampleDurationUs;
    /**
     * Start time of the next frame, or the marker -9223372036854775807L while unknown, in which
     * case frames are forwarded without sample metadata.
     */
    public long timeUs;
    /**
     * 0 = hunting for the sync word, 1 = collecting the header, 2 = forwarding the frame body.
     */
    public int state;
    /**
     * Total frame length from the parsed header, counting the header bytes already passed on.
     */
    public int frameSize;
    /**
     * True when the last byte scanned matched the first sync byte, so a sync word split across two
     * consume calls is still found.
     */
    public boolean seenSyncWord;

    public AudioTrackReader(String language, int type) {
        this.type = type;
        switch (type) {
            default: {

                // Any type other than 1 gets the 128-byte header buffer.
                scratchBits = new ScratchBitArray(new byte[128], 128);
                scratchBytes = new ByteReader(this.scratchBits.data);
                state = 0;
                // Time stays unknown until packetStarted provides one.
                timeUs = -9223372036854775807L;
                this.language = language;
                break;
            }
            case 1: {

                scratchBits = new ScratchBitArray(new byte[16], 16);
                scratchBytes = new ByteReader(this.scratchBits.data);
                state = 0;
                bytesRead = 0;
                seenSyncWord = false;
                timeUs = -9223372036854775807L;
                this.language = language;
            }
        }
    }

    /**
     * A fresh id is generated before formatId and trackNumber are read, and checkInitialized runs
     * before each read; trackId keeps that id for every AudioFormat built later.
     */
    @Override
    public final void createTracks(final ExtractorOutput extractorOutput, final SectionState sectionState) {
        switch (type) {
            default: {
                sectionState.generateNewId();
                sectionState.checkInitialized();
                trackId = sectionState.formatId;
                sectionState.checkInitialized();
                trackOutput = extractorOutput.A(sectionState.trackNumber, 1);
                return;
            }
            case 1: {
                sectionState.generateNewId();
                sectionState.checkInitialized();
                trackId = sectionState.formatId;
                sectionState.checkInitialized();
                trackOutput = extractorOutput.A(sectionState.trackNumber, 1);
                return;
            }
        }
    }

    /**
     * Drops any partly read frame, the sync progress and the timestamp, so the next consume starts
     * hunting for a sync word again.
     */
    @Override
    public final void reset() {
        switch (type) {
            default: {
                resetSyncWord();
                return;
            }
            case 1: {
                resetSyncWord();
                return;
            }
        }

    }

    @Override
    public final void packetFinished() {
        // Nothing to do at the end of a packet.
    }

    @Override
    public final void packetStarted(final int flags, final long startTimeUs) {
        switch (type) {
            default: {
                // A packet without a time leaves timeUs running on from the previous frames.
                if (startTimeUs != -9223372036854775807L) timeUs = startTimeUs;
                return;
            }
            case 1: {
                if (startTimeUs != -9223372036854775807L) timeUs = startTimeUs;
                return;
            }
        }

    }

    /**
     * Loops until the input reader is drained, each pass running the current state; a frame split
     * over several calls resumes where it stopped because state, bytesRead and seenSyncWord live
     * in fields.
     */
    @Override
    public final void consume(final ByteReader ByteReader) {

        switch (type) {
            case 0: {
                // trackOutput must already have been set by createTracks when data arrives.
                Validators.checkNotNull(trackOutput);
                while (ByteReader.bytesLeft() > 0) {
                    switch (state) {
                        default: {
                            continue;
                        }
                        case 0: {
                            while (ByteReader.bytesLeft() > 0) {
                                if (!seenSyncWord) {
                                    // The sync bytes are 11 then 119, and a first 11 is remembered
                                    // across bytes and calls.
                                    seenSyncWord = (ByteReader.readUnsignedByte() == 11);
                                } else {
                                    final int v = ByteReader.readUnsignedByte();
                                    if (v == 119) {
                                        seenSyncWord = false;
                                        state = 1;
                                        // The sync bytes are written back to the start of the
                                        // header buffer because the parser reads the header from
                                        // position 0.
                                        scratchBytes.data[0] = 11;
                                        scratchBytes.data[1] = 119;
                                        bytesRead = 2;
                                        break;
                                    }
                                    // A mismatched byte may itself start a new sync word: input
                                    // 11, 11, 119 still syncs on its last two bytes.
                                    seenSyncWord = (v == 11);
                                }
                            }
                            continue;
                        }
                        case 1: {
                            final byte[] headerBytes = scratchBytes.data;
                            // Copies no more than fits in the 128-byte header; when input runs out
                            // first the loop ends and the next call keeps filling from bytesRead.
                            final int min = Math.min(ByteReader.bytesLeft(), 128 - bytesRead);
                            ByteReader.readBytes(bytesRead, headerBytes, min);
                            bytesRead += min;
                            if (bytesRead != 128) {
                                continue;
                            }
                            this.scratchBits.setPosition(0);
                            final Ac3SyncFrameInfo frameInfo = Ac3HeaderParser.parseSyncFrameInfo(scratchBits);
                            final int bitrate = frameInfo.bitrate;
                            final String mimeType = frameInfo.mimeType;
                            final int sampleRate = frameInfo.sampleRate;
                            final int channelCount = frameInfo.channelCount;
                            // A change in bitrate alone keeps the old format; only channels,
                            // sample rate or MIME type cause a new one.
                            if (format == null || channelCount != format.channelCount || sampleRate != format.sampleRate || !ObjectUtils.areEqual(mimeType, format.mimeType)) {
                                final AudioFormatBuilder audioFormatBuilder = new AudioFormatBuilder();
                                audioFormatBuilder.id = trackId;
                                audioFormatBuilder.mimeType = mimeType;
                                audioFormatBuilder.channelCount = channelCount;
                                audioFormatBuilder.sampleRate = sampleRate;
                                audioFormatBuilder.language = language;
                                audioFormatBuilder.peakBitrate = bitrate;
                                // Average bitrate is set only for audio/ac3; other MIME types
                                // carry just the peak bitrate.
                                if ("audio/ac3".equals(mimeType)) {
                                    audioFormatBuilder.averageBitrate = bitrate;
                                }
                                format = new AudioFormat(audioFormatBuilder);
                                trackOutput.e(format);
                            }
                            frameSize = frameInfo.frameSize;
                            // format.sampleRate equals this header's rate after the check above;
                            // 1536 samples at 48000 Hz give 1536000000 / 48000 = 32000 µs.
                            sampleDurationUs = frameInfo.sampleCount * 1000000L / format.sampleRate;
                            // The 128 header bytes go to trackOutput.c from position 0, ahead of
                            // the body bytes that state 2 passes on.
                            scratchBytes.setPosition(0);
                            trackOutput.c(128, scratchBytes);
                            state = 2;
                            continue;
                        }
                        case 2: {
                            // The time is captured before it is advanced, so the metadata carries
                            // this frame's start time.
                            final long timeUs = this.timeUs;
                            // bytesRead already counts the header, so only the body remains:
                            // frameSize 1792 after a 128-byte header leaves 1664 bytes, possibly
                            // over several calls.
                            final int bytesToRead = Math.min(ByteReader.bytesLeft(), frameSize - bytesRead);
                            trackOutput.c(bytesToRead, ByteReader);
                            bytesRead += bytesToRead;
                            if (bytesRead == frameSize) {
                                // Without a known time the frame is still forwarded, but
                                // sampleMetadata is skipped and timeUs stays unknown.
                                if (timeUs != -9223372036854775807L) {
                                    trackOutput.sampleMetadata(timeUs, 1, frameSize, 0, null);
                                    this.timeUs += sampleDurationUs;
                                }
                                // bytesRead is set again to 2 when the next sync word is found.
                                state = 0;
                                continue;
                            }
                        }
                    }
                }
                return;
            }
            // Every type other than 0 takes the AC-4 path: the same three states with a 16-byte
            // header.
            default: {
                Validators.checkNotNull(trackOutput);
                for (int i= ByteReader.bytesLeft(); i > 0; i= ByteReader.bytesLeft()) {
                    switch (this.state) {
                        case 0: {
                            while (true) {
                                if (ByteReader.bytesLeft() <= 0) break;
                                if (!this.seenSyncWord) {
                                    // The sync bytes are 172 followed by 64 or 65; seenSyncWord is
                                    // updated before the check, so a run such as 172, 172, 64
                                    // still syncs.
                                    this.seenSyncWord= ByteReader.readUnsignedByte()== 172;
                                } else {
                                    final int tmp2 = ByteReader.readUnsignedByte();
                                    this.seenSyncWord= tmp2== 172;
                                    if ( tmp2== 64 || tmp2== 65) {
                                        this.state= 1;
                                        // -84 is the byte 172 as a signed Java byte; the second
                                        // sync byte is stored as read.
                                        this.scratchBytes.data[0]= -84;
                                        this.scratchBytes.data[1]= (byte)(tmp2== 65? 65: 64);
                                        this.bytesRead= 2;
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        default: {
                            break;
                        }
                        case 1: {
                            final byte[] array = this.scratchBytes.data;
                            // Fills the 16-byte header, resuming on the next call if input runs
                            // out first.
                            final int min = Math.min(ByteReader.bytesLeft(), 16 - this.bytesRead);
                            ByteReader.readBytes(this.bytesRead, array, min);
                            this.bytesRead += min;
                            if (this.bytesRead != 16) {
                                break;
                            }
                            this.scratchBits.setPosition(0);
                            final Ac4SyncFrameInfo frameInfo = Ac4SyncUtils.parseAudioHeader(scratchBits);
                            final int sampleRate = frameInfo.sampleRate;
                            // This path always reports 2 channels, so only a new sample rate or an
                            // earlier format with another MIME type triggers a new format.
                            if (this.format == null || 2 != this.format.channelCount || sampleRate != this.format.sampleRate || !"audio/ac4".equals(this.format.mimeType)) {
                                final AudioFormatBuilder audioFormatBuilder2 = new AudioFormatBuilder();
                                audioFormatBuilder2.id = this.trackId;
                                audioFormatBuilder2.mimeType = "audio/ac4";
                                audioFormatBuilder2.channelCount = 2;
                                audioFormatBuilder2.sampleRate = sampleRate;
                                audioFormatBuilder2.language = this.language;
                                this.format = new AudioFormat(audioFormatBuilder2);
                                this.trackOutput.e(this.format);
                            }
                            this.frameSize = frameInfo.frameSize;
                            // Integer division drops the fraction: 2048 samples at 48000 Hz give
                            // 42666 µs.
                            this.sampleDurationUs = frameInfo.sampleCount * 1000000L / this.format.sampleRate;
                            this.scratchBytes.setPosition(0);
                            this.trackOutput.c(16, this.scratchBytes);
                            this.state= 2;
                            break;
                        }
                        case 2: {
                            final long timeUs2 = this.timeUs;
                            // Forwards only the body bytes still missing from the frame, then
                            // checks whether the frame is complete.
                            final int min2 = Math.min(ByteReader.bytesLeft(), this.frameSize - this.bytesRead);
                            this.trackOutput.c(min2, ByteReader);
                            this.bytesRead += min2;
                            if (this.bytesRead != this.frameSize) {
                                break;
                            }
                            if (timeUs2 != -9223372036854775807L) {
                                this.trackOutput.sampleMetadata(timeUs2, 1, this.frameSize, 0, null);
                                this.timeUs += this.sampleDurationUs;
                            }
                            this.state = 0;
                            break;
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Shared by reset for both types; bytesRead and seenSyncWord must be cleared so that no
     * half-read header carries over.
     */
    private void resetSyncWord() {
        state= 0;
        bytesRead= 0;
        seenSyncWord= false;
        timeUs= -9223372036854775807L;
    }

}
