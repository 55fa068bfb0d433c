package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Request holding an id, passed to TaskBase3, and a ParsableByteArray payload.
 */
public final class IndexedRequest extends TaskBase3 {

    public final ParsableByteArray payload;

    public IndexedRequest(int id, ParsableByteArray byteReader) {
        super(id);
        this.payload = byteReader;
    }
}
