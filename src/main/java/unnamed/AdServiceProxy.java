/*
 * Client-side Binder proxy that asks a remote service to create a view and returns a handle to it.
 * Both calls pack their arguments into a parcel, send a transaction and turn the strong binder in
 * the reply back into an interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdServiceProxy extends BinderProxy {
    /**
     * Writes interface, string, int and interface in that order, which the receiving side must
     * read in the same order; transaction code 2 selects this call.
     */
    public final RemoteHandle createBannerView(ErrorDataHolder errorDataHolder, String str, int i, ErrorDataHolder errorDataHolder2) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeInterface(data, errorDataHolder);
        data.writeString(str);
        data.writeInt(i);
        ParcelWriter.writeInterface(data, errorDataHolder2);
        Parcel reply = transactForReply(2, data);
        RemoteHandle result = ErrorDataHolder.asInterface(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return result;
    }

    /**
     * Same parcel layout as createBannerView, but sent with transaction code 3.
     */
    public final RemoteHandle createInterstitialView(ErrorDataHolder errorDataHolder, String str, int i, ErrorDataHolder errorDataHolder2) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeInterface(data, errorDataHolder);
        data.writeString(str);
        data.writeInt(i);
        ParcelWriter.writeInterface(data, errorDataHolder2);
        Parcel reply = transactForReply(3, data);
        RemoteHandle result = ErrorDataHolder.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public AdServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
