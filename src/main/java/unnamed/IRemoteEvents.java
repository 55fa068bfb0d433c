/*
 * Binder interface type that extends IInterface and adds no methods.
 */
package unnamed;

import android.os.IInterface;

public interface IRemoteEvents extends IInterface {
}
