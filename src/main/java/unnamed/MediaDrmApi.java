/*
 * Declares a DRM backend that works on sessions named by byte-array ids from openSession. It
 * issues key requests, applies key responses, restores saved keys and handles device provisioning.
 * The provisioning calls go together with the NotProvisionedException that key requests and
 * responses may throw.
 */
package unnamed;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MediaDrmApi
{
    /**
     * Does nothing by default, so implementations only override it when they need to tag sessions.
     */
    default void attachSessionTag(byte[] sessionId, SessionIdHolder2 holder) {
    }

    Map querySession(byte[] sessionId);

    ProvisionRequest getProvisionRequest();

    DrmSessionInfo getSessionInfo(byte[] sessionId);

    byte[] openSession() throws MediaDrmException;

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    void closeSession(byte[] sessionId);

    byte[] provideKeyResponse(byte[] scope, byte[] response) throws DeniedByServerException, NotProvisionedException;

    void setEventListener(DefaultProvider2 listener);

    void provideProvisionResponse(byte[] response) throws DeniedByServerException;

    KeyRequest getKeyRequest(byte[] scope, List schemeData, int keyType, HashMap optionalParameters)
            throws NotProvisionedException;

    void release();

    int getCryptoType();

    boolean requiresSecureDecoder(String mimeType, byte[] sessionId);
}
