/*
 * Contract for a DRM session: getError returns a DrmSession$DrmSessionException, next to seven
 * methods with one-letter names.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSession$DrmSessionException;

import java.util.UUID;

public interface DrmSession {
    int e();

    boolean f(String mimeType);

    DrmSessionInfo g();

    DrmSession$DrmSessionException getError();

    UUID a();

    boolean b();

    void c(MapKey listener);

    void d(MapKey listener);
}
