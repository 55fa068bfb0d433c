/*
 * Singleton encoder that writes a session's files and orgId as two named fields into an
 * ObjectEncoderContext. The object is cast to SessionData2 and then to SessionInfo, so it must be
 * both or a ClassCastException is thrown.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements Encoder {
    public static final SessionEncoder instance = new SessionEncoder();

    public static final FieldDescriptor filesField = FieldDescriptor.of("files");
    public static final FieldDescriptor orgIdField = FieldDescriptor.of("orgId");

    @Override
    public void encode(Object obj, Object ctx) throws IOException {
        SessionData2 sessionData = (SessionData2) obj;
        ObjectEncoderContext oec = (ObjectEncoderContext) ctx;
        oec.add(filesField, ((SessionInfo) sessionData).files);
        oec.add(orgIdField, ((SessionInfo) sessionData).orgId);
    }
}
