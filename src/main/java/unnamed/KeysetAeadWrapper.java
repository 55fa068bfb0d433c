package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * KeysetAeadWrapper is the implementation of {@code Aead} backed by a set of primitives.
 *
 * <p>Encryption is delegated to the underlying primitive of the primary key.
 */
public final class KeysetAeadWrapper implements AeadPrimitive {

  public final PrimitiveSet handle;

  public KeysetAeadWrapper(final PrimitiveSet handle) {
    this.handle = handle;
    if (!((KeysetAnnotations) handle.annotations).entries.isEmpty()) {
      MonitoringClient client = (MonitoringClient) MonitoringRegistry.GLOBAL.clientRef.get();
      MonitoringClient activeClient = client == null ? MonitoringRegistry.DO_NOTHING_CLIENT : client;
      MonitoringHelper.getKeysetInfo(handle);
      activeClient.getClass();
    }
  }

  @Override
  public final byte[] encrypt(byte[] plaintext)
      throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
          IllegalBlockSizeException {
    ResponseData primary = (ResponseData) handle.primary;
    if (primary.flags == 4) {
      // this key format appends a suffix to the plaintext before encrypting
      plaintext = ResultUtils.concat(plaintext, CryptoBytes.SUFFIX);
    }

    byte[] srvInfo1 = primary.bytes;
    // deep copy
    srvInfo1 = (srvInfo1 == null) ? null : Arrays.copyOf(srvInfo1, srvInfo1.length);
    byte[] srvInfo2 = ((AeadPrimitive) primary.tag).encrypt(plaintext);
    byte[] result = ResultUtils.concat(srvInfo1, srvInfo2);
    return result;
  }
}
