/*
 * Encrypts byte arrays through one of several cipher backends chosen by the version field, which
 * both constructors set and encrypt switches on. The key constructor picks an AesGcmCipher variant
 * for versions 2 and 3 and otherwise a FIPS cipher. The PrimitiveSet constructor fixes version 0,
 * so encrypt hands the work to the set's primary entry. The delegate is held as Object and cast
 * per version, so the version and the delegate type must stay in step.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class AesGcmPrimitive implements ModelClass {
  public final int version;
  public final Object delegate;
  
  public AesGcmPrimitive(byte[] key, int version) {
    this.version = version;
    switch (version) {
      case 2:
        delegate = new AesGcmCipher(key, 0);
        return;
      case 3:
        delegate = new AesGcmCipher(key, 1);
        return;
    }
    // Any version other than 2 or 3 reaches this check, so the FIPS backend must be available for
    // it.
    if (!LogUtil.isFipsAvailable(2)) {
      Errors.raise("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
      throw null;
    }
    delegate = new FipsAesGcmCipher(key, true);
  }
  
  public AesGcmPrimitive(PrimitiveSet primitiveSet) {
    version = 0;
    delegate = primitiveSet;
    // Keyset entries are validated only when the set has at least one entry.
    if (!((KeysetInfo) primitiveSet.keysetInfo).entries.isEmpty()) {
      MonitoringClient client = (MonitoringClient) SingletonHolder.INSTANCE.reference.get();
      if (client == null) {
        client = SingletonHolder.DEFAULT_CLIENT;
      }

      Preconditions.validateKeysetEntries(primitiveSet);
      client.getClass();
    }
  }

  @Override
  public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
    Object primitive = delegate;
    switch (version) {
      case 0:
        ResponseData entry = (ResponseData) ((PrimitiveSet) primitive).primary;
        byte[] prefix = entry.bytes;
        // Output is a copy of the primary entry's prefix bytes followed by its ciphertext, so a
        // 5-byte prefix and a 30-byte ciphertext give 35 bytes.
        byte[] result = ResultUtils.concat(prefix == null ? null : Arrays.copyOf(prefix, prefix.length), ((ModelClass) entry.tag).encrypt(plaintext, associatedData));
        entry.getClass();
        int length = plaintext.length;
        return result;
      case 1:
        byte[] iv = SecureRandomUtil.generateRandomBytes(12);
        return ((FipsAesGcmCipher) primitive).encrypt(iv, plaintext, associatedData);
      case 2:
        // 12-byte nonce at the front, followed by the cipher's output
        ByteBuffer buffer = ByteBuffer.allocate(plaintext.length + 28);
        iv = SecureRandomUtil.generateRandomBytes(12);
        buffer.put(iv);
        ((AesGcmCipher) primitive).encryptInto(buffer, iv, plaintext, associatedData);
        return buffer.array();

      default:
        // 24-byte nonce at the front, followed by the cipher's output
        buffer = ByteBuffer.allocate(plaintext.length + 40);
        iv = SecureRandomUtil.generateRandomBytes(24);
        buffer.put(iv);
        ((AesGcmCipher) primitive).encryptInto(buffer, iv, plaintext, associatedData);
        return buffer.array();
    }
  }
}
