/*
 * A Handler callback that records, per key, the earliest time carried by messages with what 1.
 * While paused, every message is consumed and dropped. Messages with other what values return
 * false, so the Handler's own handleMessage still runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.TreeMap;

public final class MinTimestampHandler implements Handler.Callback {
    public final Handler handler;
    public final MultiTypeHolder listener;
    public PlaybackOptions options;
    public boolean paused;
    public boolean ready;
    public boolean stale;
    public final Gate gate;
    public final gf0 scheduler;
    /**
     * Maps each key to the smallest time seen so far, ordered by key.
     */
    public final TreeMap pending;

    public MinTimestampHandler(PlaybackOptions playbackOptions, MultiTypeHolder multiTypeHolder, gf0 allocator) {
        this.options = playbackOptions;
        this.listener = multiTypeHolder;
        this.scheduler = allocator;
        this.pending = new TreeMap<>();
        this.handler = BuildInfo.createHandler(this);
        this.gate = new Gate(1);
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (this.paused) {
            return true;
        }
        if (message.what != 1) {
            return false;
        }
        TimestampPair pair = (TimestampPair) message.obj;
        long time = pair.time;
        Long valueOf = Long.valueOf(pair.key);
        TreeMap treeMap = this.pending;
        Long l = (Long) treeMap.get(valueOf);
        if (l != null) {
            // Keep the smallest time seen for each key
            if (l.longValue() > time) {
                treeMap.put(Long.valueOf(pair.key), Long.valueOf(time));
                return true;
            }
            return true;
        }
        treeMap.put(Long.valueOf(pair.key), Long.valueOf(time));
        return true;
    }
}
