/*
 * Static helpers that recognize MediaDrm state exceptions and turn their diagnostic info into a
 * ViewState code.
 */
package unnamed;

import android.media.MediaDrm;

public abstract class MediaDrmErrors {
    public static boolean isMediaDrmStateException(Throwable e) {
        return e instanceof MediaDrm.MediaDrmStateException;
    }

    public static int getDiagnosticCode(Throwable e) {
        // Casts without checking, so callers must test isMediaDrmStateException first or get
        // ClassCastException.
        return ViewState.toCode(ViewState.parseDiagnostic(((MediaDrm.MediaDrmStateException) e).getDiagnosticInfo()));
    }
}
