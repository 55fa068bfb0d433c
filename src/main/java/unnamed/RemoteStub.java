/*
 * An abstract Binder that also implements RemoteInterface and IInterface, with TRANSACTION_BASE
 * set to 0 in a static initialiser.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteStub extends Binder implements RemoteInterface, IInterface {
    public static final int TRANSACTION_BASE;

    static {
        TRANSACTION_BASE = 0;
    }
}
