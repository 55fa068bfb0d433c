/*
 * Returns a new byte array of the requested length, filled from the SecureRandom held by a shared
 * Registry.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class SecureRandomUtil {
    public static final Registry secureRandomHolder = new Registry(15);

    public static byte[] generateRandomBytes(int size) {
        byte[] bytes = new byte[size];
        ((SecureRandom)secureRandomHolder.get()).nextBytes(bytes);
        return bytes;
    }
}
