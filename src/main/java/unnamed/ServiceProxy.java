/*
 * Binder client proxy whose isEnabled sends transaction code 7 with a fresh parcel and reads the
 * reply's int as a boolean.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy extends BinderProxy implements ServiceInterface {
  public ServiceProxy(IBinder binder, String str, int i) {
    super(binder, str, i);
  }

  public final boolean isEnabled() throws RemoteException {
    Parcel obtainParcel = obtainParcel();
    Parcel transactForReply = transactForReply(7, obtainParcel);
    int VERSION = ParcelConstants.VERSION;
    // Any nonzero int reads as true. The reply parcel is recycled right after this read, so it
    // must not be used afterward.
    boolean z = transactForReply.readInt() != 0;
    transactForReply.recycle();
    return z;
  }
}
