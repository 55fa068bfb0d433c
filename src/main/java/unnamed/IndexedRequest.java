package unnamed;

/**
 * Request holding an id, passed to TaskBase3, and a ByteReader payload.
 */
public final class IndexedRequest extends TaskBase3 {

    public final ByteReader payload;

    public IndexedRequest(int id, ByteReader byteReader) {
        super(id);
        this.payload = byteReader;
    }
}
