/*
 * Binds a DownloadHandler to the download service and replays the commands queued before the
 * binding existed. On connect it looks up the local control interface, stores it on the handler,
 * links the handler's startCallback to binder death and registers its connectionCallback, then
 * runs the queued commands in insertion order. On disconnect it clears the handler's control, so
 * commands run after that see null and do nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * DownloadHandler's connection to DownloadService: on connect it takes the service's download
 * control, watches the binder's death, registers the handler's callback and runs the commands
 * queued while it was not bound, in their order.
 */
public final class DownloadServiceConnection implements ServiceConnection {
    private static final String TAG = "DownloadHandler";
    public final int kind;
    public final DownloadHandler handler;
    /**
     * Commands waiting for the next connect, emptied each time one arrives.
     */
    public final List<Runnable> pending = new ArrayList<>();

    public DownloadServiceConnection(int kind, DownloadHandler handler, Runnable runnable) {
        this.kind = kind;
        this.handler = handler;
        if (runnable != null) {
            pending.add(runnable);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        IInterface control = service == null ? null
                : service.queryLocalInterface("com.ralsadex.browser.download.aidl.DownloadControl");
        Log.d(TAG, handler.hashCode() + " onServiceConnected control: " + control);
        // queryLocalInterface yields null for a binder from another process or of another type;
        // the queue is then left untouched.
        if (!(control instanceof IPlaybackCallback)) {
            return;
        }
        handler.downloadControl = (IPlaybackCallback) control;
        try {
            service.linkToDeath(handler.startCallback, 0);
            handler.downloadControl.registerCallback(handler.connectionCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list is copied and cleared before running, so a command that queues another does not
        // alter the list being iterated.
        List<Runnable> commands = new ArrayList<>(pending);
        pending.clear();
        for (Runnable command : commands) {
            command.run();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d(TAG, handler.hashCode() + " onServiceDisconnected");
        handler.downloadControl = null;
    }
}
