/*
 * Binder interface for publishing an event (two strings, a Bundle and a long) and for reading the
 * service version.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ProgramService extends IInterface {
    void publishEvent(String str, String str2, Bundle bundle, long j);

    int getVersion() throws RemoteException;
}
