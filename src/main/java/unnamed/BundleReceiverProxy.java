/*
 * Client-side Binder proxy for the IBundleReceiver interface. deliverBundle writes the bundle into
 * a parcel obtained from the base class and sends it with code 1 through transactVoid.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends BinderProxy implements BundleReceiver {
    public BundleReceiverProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", 3);
    }

    @Override
    public final void deliverBundle(Bundle bundle) {
        Parcel data = transactForReplyRead();
        ParcelUtil.writeParcelable(data, bundle);
        transactVoid(1, data);
    }
}
