package unnamed;

import android.os.RemoteException;
import android.util.Log;

/**
 * The member of TimedBuffer that nothing calls and that leans on an ads SDK's clearcut-logging
 * internals the build lacks (TrackSelectorHolder, LogEventRecord); kept here, out of the build.
 */
public abstract class TimedBufferRest {
    public int size;
    public Object times;
    public Object values;
    public int head;

    public final synchronized void flush() {
        try {
            TrackSelectorHolder holder = (TrackSelectorHolder) this.values;
            if (holder.enabled) {
                ((LogEventRecord) holder.client).write((byte[]) this.times);
                ((LogEventRecord) ((TrackSelectorHolder) this.values).client).zzi(this.head);
                ((LogEventRecord) ((TrackSelectorHolder) this.values).client).zzg(this.size);
                ((LogEventRecord) ((TrackSelectorHolder) this.values).client).zzh();
                ((LogEventRecord) ((TrackSelectorHolder) this.values).client).zzf();
            }
        } catch (RemoteException e) {
            Log.d("GASS", "Clearcut log failed", e);
        }

    }
}
