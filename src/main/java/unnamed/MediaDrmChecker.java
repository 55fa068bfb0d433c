/*
 * Tells whether a throwable is a MediaDrmResetException; null gives false.
 */
package unnamed;

import android.media.MediaDrmResetException;

public abstract class MediaDrmChecker {
    public static boolean isMediaDrmReset(Throwable error) {
        return error instanceof MediaDrmResetException;
    }
}
