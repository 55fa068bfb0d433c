/*
 * Binder interface of a remote media service. Most calls identify the caller by a ClientToken;
 * listMedia, reportEvent, readChunk and searchHistory take none. Every method that returns a value
 * declares RemoteException, and no void method does. Listeners arrive as an UploadBatchesCallback
 * in attachListener and as an IListCallback, together with a Bundle, in subscribe.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IRemoteMediaService extends IInterface {
    void attachListener(ClientToken clientToken, RequestSource requestSource, UploadBatchesCallback uploadBatchesCallback);

    void clear(ClientToken clientToken);

    void connect(ClientToken clientToken);

    void disconnect(ClientToken clientToken);

    void dispatchCommand(ParcelableRecord parcelableRecord, ClientToken clientToken);

    List fetchRecords(String origin, String key, ClientToken clientToken) throws RemoteException;

    String getSessionId(ClientToken clientToken) throws RemoteException;

    PlaybackState getPlaybackState(ClientToken clientToken) throws RemoteException;

    List listMedia(String origin, boolean includeAll, String key, String value) throws RemoteException;

    List queryItems(String origin, String key, boolean includeAll, ClientToken clientToken) throws RemoteException;

    void pause(ClientToken clientToken);

    void reportEvent(String origin, String name, long timestamp, String value);

    void resume(ClientToken clientToken);

    /**
     * Returns the data directly as a byte array. submitRequest takes the same ReadRequest type
     * plus a token and returns nothing.
     */
    byte[] readChunk(String name, ReadRequest readRequest) throws RemoteException;

    void sendExtras(Bundle bundle, ClientToken clientToken);

    void setConfig(ClientToken clientToken, TimestampedRecord timestampedRecord);

    List searchHistory(String origin, String key, String value) throws RemoteException;

    void stop(ClientToken clientToken);

    void submitRequest(ReadRequest readRequest, ClientToken clientToken);

    void subscribe(ClientToken clientToken, Bundle bundle, IListCallback iListCallback);

    void unbind(ClientToken clientToken);

    void updateState(StateUpdate stateUpdate, ClientToken clientToken);
}
