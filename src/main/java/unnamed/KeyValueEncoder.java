/*
 * Encodes a key/value pair by writing its key and then its value to the encoder context, under
 * descriptors named key and value. The pair must be a KeyValuePairImpl or the casts throw.
 */
package unnamed;

import java.io.IOException;

public final class KeyValueEncoder implements fb2 {
    public static final KeyValueEncoder INSTANCE;
    public static final ey0 KEY_DESCRIPTOR;
    public static final ey0 VALUE_DESCRIPTOR;

    static {
        INSTANCE = new KeyValueEncoder();
        KEY_DESCRIPTOR = ey0.a("key");
        VALUE_DESCRIPTOR = ey0.a("value");
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        KeyValuePair entry = (KeyValuePair) obj;
        gb2 objectEncoderContext = (gb2) obj2;
        objectEncoderContext.a(KEY_DESCRIPTOR, ((KeyValuePairImpl) entry).key);
        objectEncoderContext.a(VALUE_DESCRIPTOR, ((KeyValuePairImpl) entry).value);
    }
}
