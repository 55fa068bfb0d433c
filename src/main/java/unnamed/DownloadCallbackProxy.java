/*
 * Sends DownloadCallback events to another process. Each method writes the interface token, a
 * DownloadItem and, for failures, an error code into a Parcel, makes a blocking transact on the
 * binder held in remote, then rethrows any exception the remote side reported. remote must be set
 * before any call, as DownloadControlStub does right after building a proxy. While remote is null,
 * asBinder returns null and each callback throws NullPointerException at transact.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.ralsadex.browser.download.aidl.DownloadItem;

/**
 * Proxy class to make calls into remote process
 */

public final class DownloadCallbackProxy implements DownloadCallback {
    /**
     * Target binder in the other process; nothing in this class assigns it.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void onStart(DownloadItem item) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            // The token lets the receiving side's enforceInterface reject a parcel meant for
            // another interface.
            _data.writeInterfaceToken("com.ralsadex.browser.download.aidl.DownloadCallback");
            // The 1 marks the item as present ahead of its fields; item must be non-null, since
            // writeToParcel is called on it directly.
            _data.writeInt(1);
            item.writeToParcel(_data, 0);
            // Codes are 1 start, 2 pause, 3 progress, 4 success and 5 failure; the receiver
            // must use the same numbering. Flag 0 makes the call block until the remote side
            // returns.
            remote.transact(1, _data, _reply, 0);
            // readException rethrows locally any exception the remote method wrote into the reply.
            _reply.readException();
        }
        finally {
            // Recycling in finally hands both parcels back to the pool even when transact or
            // readException throws.
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void onFailure(DownloadItem item, int errorCode) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.ralsadex.browser.download.aidl.DownloadCallback");
            _data.writeInt(1);
            item.writeToParcel(_data, 0);
            // The error code follows the item's fields, so the receiver must read them in that order.
            _data.writeInt(errorCode);
            remote.transact(5, _data, _reply, 0);
            _reply.readException();
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void onPause(DownloadItem item) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.ralsadex.browser.download.aidl.DownloadCallback");
            _data.writeInt(1);
            item.writeToParcel(_data, 0);
            remote.transact(2, _data, _reply, 0);
            _reply.readException();
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void onProgress(DownloadItem item) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.ralsadex.browser.download.aidl.DownloadCallback");
            _data.writeInt(1);
            item.writeToParcel(_data, 0);
            remote.transact(3, _data, _reply, 0);
            _reply.readException();
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void onSuccess(DownloadItem item) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.ralsadex.browser.download.aidl.DownloadCallback");
            _data.writeInt(1);
            item.writeToParcel(_data, 0);
            remote.transact(4, _data, _reply, 0);
            _reply.readException();
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
