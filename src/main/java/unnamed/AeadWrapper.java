/*
 * Encrypts through the primary entry of a keyed primitive set and puts that entry's output prefix
 * in front of the ciphertext. The constructor keeps the set. When the set's monitoring annotations
 * hold entries, it also picks the global monitoring client, or the default client if none is
 * registered, and validates the keyset entries.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class AeadWrapper implements Aead {

    public final PrimitiveSet primitives;



    public AeadWrapper(PrimitiveSet primitiveSet) {

        this.primitives = primitiveSet;



        // Only annotated sets go through client lookup and keyset validation; an empty annotation
        // map skips both.
        if (!((MonitoringAnnotations) primitiveSet.annotations).entries.isEmpty()) {

            final MonitoringClient client = (MonitoringClient) MonitoringRegistry.GLOBAL.client.get();

            final MonitoringClient monitoringClient = client == null ? MonitoringRegistry.DEFAULT_CLIENT : client;

            Preconditions.validateKeysetEntries(primitiveSet);

            monitoringClient.getClass();
        }
    }



    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData)
            throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {

        // The primary entry supplies both the prefix and the primitive, so every ciphertext
        // produced here is tied to that one key.
        final ResponseData data = (ResponseData) primitives.primary;

        // The prefix may be null; otherwise a copy is handed to concat, so the entry's own array
        // is not passed on.
        final byte[] bytes = data.outputPrefix;

        // output prefix of the primary key followed by the ciphertext
        final byte[] prefix = ResultUtils.concat(bytes == null ? null : Arrays.copyOf(bytes, bytes.length), ((Aead) data.primitive).encrypt(plaintext, associatedData));

        data.getClass();

        return prefix;
    }



}
