/*
 * Thin BinderProxy subclass that passes the binder, descriptor and code to its superclass
 * unchanged.
 */
package unnamed;

import android.os.IBinder;

/**
 * Binder service proxy.
 */
public final class BinderServiceProxy3 extends BinderProxy {

    public BinderServiceProxy3(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
