/*
 * Contract for a cipher that decrypts content with a key, nonce and additional data, and reports
 * its IV length and a nonce.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface SecretCipher {

    byte[] decrypt(byte[] secretKey, byte[] nonce, byte[] content, byte[] additionalData) throws GeneralSecurityException;

    int getIvLength();

    byte[] getNonce();

}
