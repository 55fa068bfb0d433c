/*
 * Receives DownloadControl calls from other processes and runs them on a DownloadService.
 * onTransact checks the interface token for call codes, reads the arguments in the caller's write
 * order and dispatches by code. The first call code starts a download through reportError, the
 * second pauses one through reportEvent and the third deletes one through reportPlayback. The
 * fourth and fifth register and unregister a DownloadCallback. All state lives in the service's
 * callback list, item list, handler and download client.
 */
package unnamed;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.browser.download.service.DownloadService;
import com.ralsadex.ff.component.download.core.SingleDownloadTaskRecord;

import java.util.Iterator;
import java.util.Map;

/**
 * Binder stub for the download control interface.
 */
public final class DownloadControlStub extends Binder implements IPlaybackCallback {
    public static final int DEFAULT_VALUE;
    public final DownloadService service;

    static {
        DEFAULT_VALUE = 0;
    }

    public DownloadControlStub(DownloadService downloadService) {
        super();
        this.service = downloadService;
        // attachInterface makes queryLocalInterface return this object for the DownloadControl
        // descriptor, so a caller in the same process calls it directly without parceling.
        this.attachInterface(this, "com.ralsadex.browser.download.aidl.DownloadControl");

    }

    @Override
    public final void reportError(String url, String fileName, String packageName, long startPos, Map extras) {
        int initFlag = DownloadService.initFlag;
        service.startDownload(url, fileName, packageName, startPos, extras);
    }

    @Override
    public final void reportPlayback(String url, String fileName, long currentPos, String packageName) {
        int initFlag = DownloadService.initFlag;
        boolean empty = TextUtils.isEmpty(url);
        StringBuilder builder = new StringBuilder("deleteDownload url: ").append(url).append(" mDownloadClient: ");
        DownloadService service = this.service;
        Log.d("DownloadService", builder.append(service.mDownloadClient).toString());
        // With a null or empty url only the log line above runs and nothing is deleted.
        if (!empty) {
            // Without an item list the deletion is skipped as well, so the download client is not
            // asked to delete.
            if (service.mDownloadItemList == null) {
                Log.d("DownloadService", "deleteDownload mDownloadItemList == null");
                return;
            }
            Handler handler = service.handler;
            // With a handler the deletion is posted as a DownloadTask to run later; without one
            // the client deletes at once. Either way the list entry is removed below right away,
            // possibly before the posted task runs.
            if (handler != null) {
                handler.post(new DownloadTask(service, url, fileName, packageName, currentPos, 1));
            } else {
                // On this path the record is built from url, fileName and currentPos; packageName
                // is not used.
                SingleDownloadTaskRecord request = service.createTaskRecord(url, fileName, currentPos, null);
                service.mDownloadClient.delete(request);
            }
            // Drop the first item with this url from the local list
            Iterator iterator = service.mDownloadItemList.iterator();
            DownloadItem item;
            // The loop stops at the first item whose url equals the given one and leaves item null
            // when none does; url is non-null here, so an item with a null url just fails to
            // match.
            do {
                if (!iterator.hasNext()) {
                    item = null;
                    break;
                }
                item = (DownloadItem) iterator.next();
            } while (!url.equals(item.getUrl()));
            if (item != null) {
                service.mDownloadItemList.remove(item);
            }
        }
    }

    @Override
    public final void reportEvent(String type, String data, long timestamp, String packageName) {
        int initFlag = DownloadService.initFlag;
        // packageName moves to third place and timestamp to fourth, with true appended as the last
        // argument.
        service.pauseDownload(type, data, packageName, timestamp, true);
    }

    @Override
    public final void registerCallback(DownloadCallback callback) {
        DownloadService service = this.service;
        RemoteCallbackList callbackList = service.mCallbackList;
        // With no callback list the registration is dropped after a log line, and the remote
        // caller sees no error.
        if (callbackList == null) {
            Log.d("DownloadService", "registerCallback mCallbackList == null");
            return;
        }
        callbackList.register(callback);
        Log.d("DownloadService", "registerCallback getRegisteredCallbackCount: " + service.mCallbackList.getRegisteredCallbackCount());
    }

    @Override
    public final void unregisterCallback(DownloadCallback callback) {
        DownloadService service = this.service;
        RemoteCallbackList callbackList = service.mCallbackList;
        if (callbackList == null) {
            Log.d("DownloadService", "unregisterCallback mCallbackList == null");
            return;
        }
        // RemoteCallbackList matches by the callback's binder, so a fresh proxy around the same
        // remote binder removes the earlier registration.
        callbackList.unregister(callback);
        Log.d("DownloadService", "unregisterCallback getRegisteredCallbackCount: " + service.mCallbackList.getRegisteredCallbackCount());
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flag)
            throws RemoteException {
        // Call codes must begin with the DownloadControl token, and enforceInterface throws
        // SecurityException otherwise, before any argument is read; system codes such as
        // INTERFACE_TRANSACTION skip the check.
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface("com.ralsadex.browser.download.aidl.DownloadControl");
        }
        switch (code){
            case INTERFACE_TRANSACTION:
                reply.writeString("com.ralsadex.browser.download.aidl.DownloadControl");
                return true;
            case FIRST_CALL_TRANSACTION:
                // Reads must follow the caller's write order, three strings, a long, then a map,
                // or every later value shifts.
                String url = data.readString();
                String fileName = data.readString();
                String packageName = data.readString();
                long startPos = data.readLong();
                // This class's loader is used to rebuild any non-framework values stored in the
                // map.
                Map extras = data.readHashMap(DownloadControlStub.class.getClassLoader());
                reportError(url, fileName, packageName, startPos,extras);
                reply.writeNoException();
                return true;
            case FIRST_CALL_TRANSACTION+2:
                String playbackUrl = data.readString();
                String playbackFileName = data.readString();
                String playbackPackageName = data.readString();
                long currentPositionMs = data.readLong();
                // currentPositionMs is read before the package name but passed ahead of it to
                // match reportPlayback's parameter order.
                reportPlayback(playbackUrl,playbackFileName,currentPositionMs,playbackPackageName);
                reply.writeNoException();
                return true;
            case FIRST_CALL_TRANSACTION+1:
                String eventType = data.readString();
                String eventDetails = data.readString();
                String eventPkgName = data.readString();
                long eventTimestamp = data.readLong();
                reportEvent(eventType,eventDetails,eventTimestamp,eventPkgName);
                reply.writeNoException();
                return true;
            // Register (below) and unregister decode the callback the same way: a binder from this
            // process yields its local DownloadCallback, any other is wrapped in a new
            // DownloadCallbackProxy, and a null binder passes null on.
            case FIRST_CALL_TRANSACTION+4: {
                IBinder callbackBinder = data.readStrongBinder();
                DownloadCallback callback = null;
                if (callbackBinder != null) {
                    IInterface callbackInterface = callbackBinder.queryLocalInterface("com.ralsadex.browser.download.aidl.DownloadCallback");
                    if (callbackInterface != null && callbackInterface instanceof DownloadCallback) {
                        callback = (DownloadCallback) callbackInterface;
                    }
                    else {
                        callback = new DownloadCallbackProxy();
                        ((DownloadCallbackProxy) callback).remote = callbackBinder;
                    }
                }
                unregisterCallback(callback);
                reply.writeNoException();
                return true;
            }
            case FIRST_CALL_TRANSACTION+3: {
                IBinder callbackBinder = data.readStrongBinder();
                DownloadCallback callback = null;
                if (callbackBinder != null) {
                    IInterface callbackInterface = callbackBinder.queryLocalInterface("com.ralsadex.browser.download.aidl.DownloadCallback");
                    if (callbackInterface != null && callbackInterface instanceof DownloadCallback) {
                        callback = (DownloadCallback) callbackInterface;
                    }
                    else {
                        callback = new DownloadCallbackProxy();
                        ((DownloadCallbackProxy) callback).remote = callbackBinder;
                    }
                }
                registerCallback(callback);
                reply.writeNoException();
                return true;
            }
        }
        // Other codes, including system ones, get Binder's default handling.
        return super.onTransact(code, data, reply, flag);
    }
}
