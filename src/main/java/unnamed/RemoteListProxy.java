/*
 * Binder proxy for IListCallback. onListReady writes the list as a typed list into a parcel from
 * obtainParcel and hands that parcel to transactOnewayDefault.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class RemoteListProxy extends BinderProxy implements IListCallback {
    public RemoteListProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void onListReady(List list) throws RemoteException {
        Parcel parcelR = obtainParcel();
        parcelR.writeTypedList(list);
        transactOnewayDefault(parcelR);
    }
}
