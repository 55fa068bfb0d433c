/*
 * Computes fixed-size byte arrays over input data by delegating to a wrapped cipher with a tag
 * size chosen once at construction. The constructor rejects the size or lets the cipher fail
 * early, so computeTag can reuse both fields without further checks.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class TagAuthenticator implements TagComputer {
    public final AeadCipher cipher;
    public final int tagSize;

    public TagAuthenticator(AeadCipher aeadCipher, int tagSize) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        this.cipher = aeadCipher;
        this.tagSize = tagSize;
        // Sizes below 10 are refused before the cipher is touched; for example, 9 throws and 10
        // goes on to the trial computation.
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        // Computing a tag over empty input verifies the cipher supports this tag size.
        aeadCipher.compute(tagSize, new byte[0]);
    }

    /**
     * Each call passes the stored size with the data, so every result uses the size that was
     * validated at construction.
     */
    @Override
    public final byte[] computeTag(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        return this.cipher.compute(this.tagSize, data);
    }
}
