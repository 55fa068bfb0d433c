/*
 * Client side of a bound download service: commands go straight to the service's control interface
 * when one is held, and otherwise they are wrapped in runnables and handed to bindService.
 * bindService creates one connection object per handler on first use, queues later commands on it,
 * starts the service if it is not already running, and then binds. unbindService unregisters the
 * callback and drops the control interface, so later commands take the bind path again. Subclasses
 * receive download events through the five abstract callbacks.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ralsadex.browser.api.DownloadModelApi;
import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.browser.download.service.DownloadService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class DownloadHandler {

    private static final String TAG = "DownloadHandler";
    /**
     * Null after unbindService; while it is non-null, commands are sent directly instead of
     * binding.
     */
    public IPlaybackCallback downloadControl;
    public DownloadServiceConnection serviceConnection;
    public boolean serviceBound;
    public CallbackSubscriber listener;
    public String sourceSessionId = "";
    /**
     * Unregistered from the control interface during unbindService.
     */
    public final DownloadCallbackStub connectionCallback = new DownloadCallbackStub(this);
    public final DownloadDeathRecipient startCallback = new DownloadDeathRecipient(this);

    public abstract void onDownloadProgress(DownloadItem downloadItem);

    public abstract void onDownloadPaused(DownloadItem downloadItem);

    public abstract void onDownloadCompleted(DownloadItem downloadItem);

    public abstract void onDownloadFailed(DownloadItem downloadItem);

    public abstract void onDownloadStarted(DownloadItem downloadItem);

    public final void bindService(Context context, Runnable runnable) {
        if (context == null) {
            Log.e(TAG, hashCode() + " bindService context == null return! ");
            return;
        }
        // The connection is created once and is kept even after unbindService, so later binds
        // reuse it and its pending list.
        if (serviceConnection == null) {
            serviceConnection = new DownloadServiceConnection(0, this, runnable);
        } else if (runnable != null) {
            // Bound before (or binding): the command waits for this connection with the others.
            serviceConnection.pending.add(runnable);
        }
        boolean running = false;

        String downloadServiceName = DownloadService.class.getName();
        // The string "activity" is Context.ACTIVITY_SERVICE, and Integer.MAX_VALUE lifts the limit
        // so every running service is checked against the download service's class name.
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = ((ActivityManager) AppGlobals.getApplication().getSystemService("activity")).getRunningServices(Integer.MAX_VALUE);
        if (runningServiceInfos != null && runningServiceInfos.size() != 0) {
            Iterator<ActivityManager.RunningServiceInfo> it = runningServiceInfos.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (downloadServiceName.equals(it.next().service.getClassName())) {
                    running = true;
                    break;
                }
            }
        }
        // Starting the service explicitly keeps it alive after this client unbinds, whereas a
        // service that is only bound ends when its last client unbinds.
        if (!running) {
            Log.d(TAG, hashCode() + " bindService startService");
            AppGlobals.getApplication().startService(new Intent(AppGlobals.getApplication(), (Class<?>) DownloadService.class));
        }
        // Flag 1 is Context.BIND_AUTO_CREATE; serviceBound records whether the bind request was
        // accepted, and unbindService checks it.
        serviceBound = context.bindService(new Intent(context, (Class<?>) DownloadService.class), serviceConnection, 1);
        Log.d(TAG, hashCode() + " bindService mServiceBound: " + serviceBound);
    }

    public final void deleteDownload(Context context, String str, String str2, String str3, long j) {
        Log.d(TAG, hashCode() + " deleteDownload mDownloadControl: " + downloadControl);
        IPlaybackCallback iPlaybackCallback = downloadControl;
        if (iPlaybackCallback != null) {
            // A failure in the remote call is logged and dropped; the command is neither retried
            // nor deferred to a new bind.
            try {
                iPlaybackCallback.reportPlayback(str, str2, j, str3);
                return;
            } catch (Exception e) {
                Log.d(TAG, hashCode() + " deleteDownload e: " + e);
                e.printStackTrace();
                return;
            }
        }
        // With no control interface, the command is wrapped as a runnable of kind 1 and passed to
        // bindService.
        bindService(context, new DownloadRunnable(this, str, str2, str3, j, 1));
    }

    public final void startDownload(Context context, String str, String str2, String str3, long j, HashMap hashMap) {
        Log.d(TAG, hashCode() + " startDownload mDownloadControl: " + downloadControl);
        IPlaybackCallback iPlaybackCallback = downloadControl;
        if (iPlaybackCallback != null) {
            try {
                iPlaybackCallback.reportError(str, str2, str3, j, hashMap);
                // The download time is updated only after the remote call returns without
                // throwing.
                DownloadModelApi.updateDownloadTime();
                return;
            } catch (Exception e) {
                Log.d(TAG, hashCode() + " startDownload e: " + e);
                e.printStackTrace();
                return;
            }
        }
        bindService(context, new DownloadRecordTask(this, str, str2, str3, j, hashMap));
    }

    public final void unbindService(Context context) {
        Log.d(TAG, hashCode() + " unbindService mServiceBound: " + serviceBound + ", mServiceConnection: " + serviceConnection);
        // Nothing happens unless a bind was accepted; a second call after unbinding does nothing
        // because serviceBound has been cleared.
        if (serviceBound && serviceConnection != null) {
            if (downloadControl != null) {
                try {
                    // The callback is unregistered while the control interface is still held, and
                    // an error here does not stop the unbind.
                    downloadControl.unregisterCallback(connectionCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            context.unbindService(serviceConnection);
            serviceBound = false;
            downloadControl = null;
        }
    }
}
