package unnamed;

/**
 * Declares a single callback that receives two byte arrays.
 */
public interface ByteArrayCallback {
    void onResult(byte[] bArr, byte[] bArr2);
}
