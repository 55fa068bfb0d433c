/*
 * Callbacks told when a connection comes up, with hint data, or is suspended with a cause code.
 */
package unnamed;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(final Bundle connectionHint);

    void onConnectionSuspended(final int cause);
}
