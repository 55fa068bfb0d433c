/*
 * Encodes a client info message as two fields, a fixed client type constant and the nested Android
 * client info object, into an object encoder context.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements Encoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldDescriptor CLIENT_TYPE_KEY =
            FieldDescriptor.of("clientType");
    public static final FieldDescriptor ANDROID_CLIENT_INFO_KEY =
            FieldDescriptor.of("androidClientInfo");

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        ClientInfoMessage clientInfo = (ClientInfoMessage) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;

        // A null message passes this cast and then fails at getClass with NullPointerException.
        // Any other ClientInfoMessage subtype throws ClassCastException here, before any field is
        // added.
        AndroidClientInfo2 androidClientInfo = (AndroidClientInfo2) clientInfo;
        androidClientInfo.getClass();
        context.add(CLIENT_TYPE_KEY, ClientType.ANDROID_FIREBASE);

        AndroidClientInfo clientData = androidClientInfo.androidClientInfo;
        context.add(ANDROID_CLIENT_INFO_KEY, clientData);
    }
}
