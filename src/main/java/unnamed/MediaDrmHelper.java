/*
 * Wraps two MediaDrm calls: asking whether a MIME type needs a secure decoder, and attaching the
 * holder's LogSessionId to the playback component of a given DRM session, which is skipped when
 * that id equals the none session id.
 */
package unnamed;

import android.media.MediaDrm;
import android.media.metrics.LogSessionId;

public abstract class MediaDrmHelper {

    public static boolean isSecureDecoderRequired(MediaDrm mediaDrm, String mimeType) {
        return mediaDrm.requiresSecureDecoder(mimeType);
    }

    public static void applyLogSessionId(MediaDrm mediaDrm, byte[] drmSessionId, SessionIdHolder2 sessionIdHolder2) {
        SessionIdHolder sessionIdHolder = sessionIdHolder2.sessionId;
        sessionIdHolder.getClass();
        LogSessionId logSessionId = sessionIdHolder.sessionId;
        if (logSessionId.equals(MultiEventAdapter.getNoneSessionId())) {
            return;
        }
        mediaDrm.getPlaybackComponent(drmSessionId).setLogSessionId(logSessionId);
    }
}
