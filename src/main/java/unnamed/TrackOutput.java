/*
 * Sink contract for a track: it takes a format, sample data read from an input or a byte buffer,
 * and per-sample metadata; readDefault simply calls read.
 */
package unnamed;

public interface TrackOutput {
    void setFormat(AudioFormat audioFormat);

    int read(ExtractorInput extractorInput, int i, boolean z);

    default int readDefault(ExtractorInput extractorInput, int i, boolean z) {
        return read(extractorInput, i, z);
    }

    void sendPayload(int i, ByteReader parsableByteArray);

    void sampleMetadata(long j, int i, int i2, int i3, CacheKey4 key);
}
