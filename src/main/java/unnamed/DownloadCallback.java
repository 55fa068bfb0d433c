/*
 * The binder callback contract a client implements to follow one download. Start, pause, progress
 * and success each pass the current DownloadItem, and failure adds an int error code. Every method
 * may throw RemoteException, because the calls cross process boundaries.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.ralsadex.browser.download.aidl.DownloadItem;

/**
 * What the download service tells a bound client about one download (binder interface
 * "com.ralsadex.browser.download.aidl.DownloadCallback"; DownloadCallbackStub is the client's
 * side). Registered through the download control's registerCallback.
 */
public interface DownloadCallback extends IInterface {
    void onStart(DownloadItem downloadItem) throws RemoteException;

    void onPause(DownloadItem downloadItem) throws RemoteException;

    void onProgress(DownloadItem downloadItem) throws RemoteException;

    void onSuccess(DownloadItem downloadItem) throws RemoteException;

    void onFailure(DownloadItem downloadItem, int errorCode) throws RemoteException;
}
