/*
 * Binder interface with one method that delivers a List and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IListCallback extends IInterface {
    void onListReady(List list) throws RemoteException;
}
