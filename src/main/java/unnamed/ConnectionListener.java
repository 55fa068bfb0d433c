/*
 * Callbacks for a connection being established or suspended; suspension passes an int.
 */
package unnamed;

public interface ConnectionListener {
    void onConnected();

    void onConnectionSuspended(int i);
}
