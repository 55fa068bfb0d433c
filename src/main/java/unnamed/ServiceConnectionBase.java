/*
 * Abstract type joining ConnectionCallback and Android's ServiceConnection, declaring nothing
 * itself.
 */
package unnamed;

import android.content.ServiceConnection;

public abstract class ServiceConnectionBase implements ConnectionCallback, ServiceConnection {
}
