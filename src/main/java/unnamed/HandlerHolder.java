/*
 * Mutable holder pairing an event callback with an Android Handler.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {
    public EventCallback callback;
    public Handler handler;
}
