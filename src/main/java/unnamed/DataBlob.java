/*
 * Final holder for a byte array given at construction.
 */
package unnamed;

public final class DataBlob {
    public final byte[] data;

    public DataBlob(String url, byte[] data) {
        this.data = data;
    }
}
