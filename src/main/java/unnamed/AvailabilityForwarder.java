/*
 * Forwards each availability change to the owning tracker's handler as a message, so the change is
 * handled on that handler's thread instead of the caller's.
 */
package unnamed;

import android.os.Handler;

public final class AvailabilityForwarder implements AvailabilityListener {

    public final AvailabilityTracker owner;

    public AvailabilityForwarder(AvailabilityTracker tracker)
    {
        owner = tracker;
    }

    @Override
    public final void onAvailabilityChanged(boolean flag)
    {
        Handler handler = owner.handler;
        // The message has what 1 and the flag, boxed, as obj. Sending it instead of calling the
        // tracker directly moves the work onto the handler's looper.
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(flag)));
    }
}
