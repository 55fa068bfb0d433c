/*
 * Clears DownloadHandler's link to the download service when the service's binder dies. It
 * detaches itself and the handler's callback from the dead control, then nulls downloadControl so
 * later calls see no connection.
 */
package unnamed;

import android.os.IBinder;
import android.util.Log;

/**
 * DownloadHandler's watch on the download service's binder (DeathRecipientHandler's kind 0, whose
 * other kinds are Play Core's binder managers): when it dies, the control is let go.
 */
public final class DownloadDeathRecipient implements IBinder.DeathRecipient {
    public final DownloadHandler downloadHandler;

    public DownloadDeathRecipient(DownloadHandler downloadHandler) {
        this.downloadHandler = downloadHandler;
    }

    @Override
    public void binderDied() {
        Log.d("DownloadHandler", downloadHandler.hashCode() + " binderDied: " + downloadHandler.downloadControl);
        if (downloadHandler.downloadControl != null) {
            try {
                // If asBinder or unlinkToDeath throws, unregisterCallback is skipped. The
                // exception is printed and run continues.
                IBinder binder = downloadHandler.downloadControl.asBinder();
                if (binder != null) {
                    binder.unlinkToDeath(this, 0);
                }
                downloadHandler.downloadControl.unregisterCallback(downloadHandler.connectionCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached after any Exception from the cleanup as well, so a failed unlink still drops the
        // control.
        downloadHandler.downloadControl = null;
    }
}
