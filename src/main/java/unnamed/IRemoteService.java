/*
 * Binder interface with one call, release, that may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
   void release() throws RemoteException;
}
