/*
 * Receives download events over Binder and forwards them to a DownloadHandler. onTransact unpacks
 * each incoming call code into one of five callbacks, and the failure and success callbacks also
 * log an analytics event carrying the item's URL, file name and the handler's sourceSessionId. The
 * descriptor attached in the constructor must match the one the remote side writes, or
 * enforceInterface rejects the call.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.ralsadex.browser.download.aidl.DownloadItem;

public final class DownloadCallbackStub extends Binder implements DownloadCallback
{
    public final DownloadHandler callback;
    
    public DownloadCallbackStub(final DownloadHandler callback) {
        super();
        this.callback = callback;
        // Registering this object under the descriptor lets queryLocalInterface return it directly
        // to callers in the same process.
        this.attachInterface(this, "com.ralsadex.browser.download.aidl.DownloadCallback");
    }
    
    @Override
    public final IBinder asBinder() {
        return this;
    }
    
    @Override
    public final void onFailure(final DownloadItem downloadItem, final int n) {
        final DownloadHandler callback = this.callback;
        callback.onDownloadFailed(downloadItem);
        final Bundle bundle = new Bundle();
        bundle.putString("STATUS_DOWNLOAD_FAIL_RESOURCE_URL", downloadItem.getUrl());
        bundle.putString("STATUS_DOWNLOAD_FAIL_TITLE", downloadItem.getFileName());
        // This key holds callback.sourceSessionId; the item URL goes under the RESOURCE_URL key.
        bundle.putString("STATUS_DOWNLOAD_FAIL_URL", callback.sourceSessionId);
        FirebaseAnalyticsHelper.getInstance().logEventWithParams("STATUS_DOWNLOAD_FAIL", bundle);
    }
    
    @Override
    public final void onPause(final DownloadItem downloadItem) {
        this.callback.onDownloadPaused(downloadItem);
    }
    
    @Override
    public final void onProgress(final DownloadItem downloadItem) {
        this.callback.onDownloadProgress(downloadItem);
    }
    
    @Override
    public final void onStart(final DownloadItem downloadItem) {
        this.callback.onDownloadStarted(downloadItem);
    }
    
    @Override
    public final void onSuccess(final DownloadItem downloadItem) {
        final DownloadHandler callback = this.callback;
        callback.onDownloadCompleted(downloadItem);
        final Bundle bundle = new Bundle();
        bundle.putString("STATUS_DOWNLOAD_SUC_RESOURCE_URL", downloadItem.getUrl());
        bundle.putString("STATUS_DOWNLOAD_SUC_TITLE", downloadItem.getFileName());
        // As on failure, the URL key carries sourceSessionId while RESOURCE_URL carries the item
        // URL.
        bundle.putString("STATUS_DOWNLOAD_SUC_URL", callback.sourceSessionId);
        FirebaseAnalyticsHelper.getInstance().logEventWithParams("STATUS_DOWNLOAD_SUC", bundle);
    }
    
    @Override
    public final boolean onTransact(int enforceInterface, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        // Codes from 1 through IBinder.LAST_CALL_TRANSACTION must carry this interface descriptor,
        // otherwise enforceInterface throws SecurityException.
        if (enforceInterface >= 1 && enforceInterface <= 16777215) {
            parcel.enforceInterface("com.ralsadex.browser.download.aidl.DownloadCallback");
        }
        // IBinder.INTERFACE_TRANSACTION asks for the descriptor; it is answered before the switch
        // and without reading the parcel.
        if (enforceInterface == 1598968902) {
            reply.writeString("com.ralsadex.browser.download.aidl.DownloadCallback");
            return true;
        }
        // Codes map 1 start, 2 pause, 3 progress, 4 success, 5 failure; any other code goes to
        // Binder's default handling. Arguments must be read in the order the caller wrote them.
        switch (enforceInterface) {
            default: {
                return super.onTransact(enforceInterface, parcel, reply, flags);
            }
            case 5: {
                // Failure reads the item first and then an int, which is passed as the second
                // argument.
                this.onFailure((DownloadItem)ParcelTaskUtils.readParcelable(parcel, DownloadItem.CREATOR), parcel.readInt());
                reply.writeNoException();
                return true;
            }
            case 4: {
                this.onSuccess((DownloadItem)ParcelTaskUtils.readParcelable(parcel, DownloadItem.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 3: {
                this.onProgress((DownloadItem)ParcelTaskUtils.readParcelable(parcel, DownloadItem.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 2: {
                this.onPause((DownloadItem)ParcelTaskUtils.readParcelable(parcel, DownloadItem.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 1: {
                this.onStart((DownloadItem)ParcelTaskUtils.readParcelable(parcel, DownloadItem.CREATOR));
                reply.writeNoException();
                return true;
            }
        }
    }
}
