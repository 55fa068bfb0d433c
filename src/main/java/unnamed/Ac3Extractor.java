/*
 * Feeds a byte stream to an audio track reader in chunks of up to 2786 bytes, after sniff has
 * confirmed that the input holds frame headers. sniff first skips any leading tags, then looks for
 * four frame headers in a row, each one found by jumping ahead the size of the previous frame.
 * init creates the tracks and a seek map before any read. seek clears the started flag, so the
 * next read2 signals a new packet to the reader before it consumes bytes again.
 */
package unnamed;

public final class Ac3Extractor implements Extractor {
    /**
     * True once packetStarted has been called since construction or the last seek; read2 uses it
     * so packetStarted runs once per run of reads.
     */
    public boolean started;
    public final AudioTrackReader reader = new AudioTrackReader(null, 0);
    public final ByteReader sampleData = new ByteReader(2786);

    @Override
    public final void seek(long position, long timeUs) {
        started = false;
        reader.seek();
    }

    @Override
    public final int read2(ByteStreamReader input, ThreadSpawner seekPosition) {
        ByteReader sampleData = this.sampleData;
        // The input must be a DefaultExtractorInput, or the cast throws. A read of -1 means the
        // stream has ended, and that -1 is passed on to the caller.
        int read = ((DefaultExtractorInput) input).read(sampleData.data, 0, 2786);
        if (read == -1) {
            return -1;
        }
        // Position and limit are reset so consume sees only the bytes just read; a short last read
        // of 100 bytes gives a limit of 100.
        sampleData.setPosition(0);
        sampleData.setLimit(read);
        if (!started) {
            // The packet start must reach the reader before the first consume after construction
            // or after a seek.
            reader.packetStarted(4, 0L);
            started = true;
        }
        reader.consume(sampleData);
        return 0;
    }

    @Override
    public final boolean sniff(ByteStreamReader input) {
        ByteReader scratch = new ByteReader(10);
        int startPosition = 0;
        DefaultExtractorInput peekInput = (DefaultExtractorInput) input;
        // Skip any leading ID3 tags.
        while (true) {
            peekInput.peekFully(scratch.data, 0, 10, false);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != 0x494433) {
                break;
            }
            scratch.skipBytes(3);
            int length = scratch.readSynchSafeInt();
            // Each tag adds its body length plus its 10 header bytes, so a tag with a 500-byte
            // body moves startPosition by 510.
            startPosition += length + 10;
            peekInput.advancePeekPosition(length, false);
        }
        // Peeking restarts at 0 and then jumps to the first byte after all tags, where the frame
        // search begins.
        peekInput.peekPosition = 0;
        peekInput.advancePeekPosition(startPosition, false);
        int headerPosition = startPosition;
        int validFrames = 0;
        while (true) {
            peekInput.peekFully(scratch.data, 0, 6, false);
            scratch.setPosition(0);
            // A frame header must start with the 16-bit value 2935. On a mismatch the candidate
            // start moves one byte on and the frame count resets. The search gives up once 8192
            // bytes past the tags have been tried.
            if (scratch.readUnsignedShort() != 2935) {
                peekInput.peekPosition = 0;
                headerPosition++;
                if (headerPosition - startPosition >= 8192) {
                    return false;
                }
                peekInput.advancePeekPosition(headerPosition, false);
                validFrames = 0;
            } else {
                // Four headers in a row count as a match; a fourth header only needs its first two
                // bytes to check out.
                if (++validFrames >= 4) {
                    return true;
                }
                byte[] header = scratch.data;
                int frameSize;
                if (header.length < 6) {
                    frameSize = -1;
                } else if ((header[5] & 0xf8) >> 3 > 10) {
                    frameSize = (((header[2] & 7) << 8 | header[3] & 0xff) + 1) * 2;
                } else {
                    byte sizeCode = header[4];
                    frameSize = Ac3Util.getFrameSize((sizeCode & 0xc0) >> 6, sizeCode & 0x3f);
                }
                if (frameSize == -1) {
                    return false;
                }
                // The 6 header bytes have already been peeked, so only the rest of the frame is
                // skipped.
                peekInput.advancePeekPosition(frameSize - 6, false);
            }
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        SectionState idGenerator = new SectionState(0, 1);
        // The reader's tracks must exist before endTracks tells the output that no more tracks
        // will come.
        reader.createTracks(output, idGenerator);
        output.endTracks();
        output.seekMap(new BaseTimeSource(-9223372036854775807L));
    }

    @Override
    public final void release() {
    }
}
