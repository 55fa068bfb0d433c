/*
 * Exposes the service interface over a binder, passing binder, interface token and method index
 * straight to the superclass.
 */
package unnamed;

import android.os.IBinder;

public final class BinderServiceProxy2 extends BinderProxy implements ServiceInterface {
    public BinderServiceProxy2(IBinder binder, String interfaceToken, int methodIndex) {
        super(binder, interfaceToken, methodIndex);
    }
}
