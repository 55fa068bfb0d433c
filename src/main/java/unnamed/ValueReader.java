/*
 * getLength reads from the extractor input and may throw IOException; createPlayback returns the
 * SeekMap for the stream.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

import java.io.IOException;

/**
 * Seeks within an Ogg stream: how far the input is read for the next step (-1 when nothing is to
 * be read) and the seek map of the stream.
 */
public interface ValueReader {
    long getLength(ExtractorInput input) throws IOException;

    SeekMap createPlayback();
}
