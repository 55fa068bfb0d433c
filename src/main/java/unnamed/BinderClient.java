/*
 * Adds nothing to ra4; passes binder, descriptor and int through unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClient extends ra4 {
    public BinderClient(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }
}
