/*
 * Binder interface for sending error, event and playback reports to another process and for
 * registering or removing DownloadCallback listeners. Every method can throw RemoteException when
 * the remote side fails.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public
interface IPlaybackCallback
extends IInterface {
    public void reportError(String type, String name, String detail, long time, Map extras) throws RemoteException;

    public void reportEvent(String type, String name, long time, String detail) throws RemoteException;

    public void reportPlayback(String type, String name, long time, String detail) throws RemoteException;

    public void registerCallback(DownloadCallback callback) throws RemoteException;

    public void unregisterCallback(DownloadCallback callback) throws RemoteException;
}
