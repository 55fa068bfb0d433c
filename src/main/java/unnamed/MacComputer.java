/*
 * Callers must handle the checked InvalidAlgorithmParameterException that computeMac declares.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;

/**
 * Computes a message authentication tag of the given size over the data.
 */
public interface MacComputer {
    byte[] computeMac(int tagSize, byte[] data) throws InvalidAlgorithmParameterException;
}
