/*
 * Receives a Bundle over a Binder transaction. onTransact accepts only transaction code 2: it
 * reads one parcelable from the incoming parcel, finishes reading, and hands the Bundle to the
 * subclass's onBundleReceived.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class BundleCallbackStub extends BaseTaskNode {
    public abstract void onBundleReceived(Bundle bundle);

    public BundleCallbackStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) {
            // Returning false leaves every other transaction code unhandled.
            return false;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelHelper.readParcelable(data);
        ParcelHelper.finishRead(data);
        onBundleReceived(bundle);
        return true;
    }
}
