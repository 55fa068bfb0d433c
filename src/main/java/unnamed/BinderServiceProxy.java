/*
 * Exposes the base binder proxy as a remote service, passing binder, descriptor and code straight
 * to the base constructor.
 */
package unnamed;

import android.os.IBinder;

public final class BinderServiceProxy extends BinderProxy implements RemoteService {

    public BinderServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
