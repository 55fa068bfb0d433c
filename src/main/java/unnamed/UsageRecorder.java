/*
 * Adds one player event's count and duration to the running totals a Listener3 keeps per key. The
 * key comes from the listener's key builder, combining the event name with its request type.
 * Events without a request type are ignored.
 */
package unnamed;

import java.util.HashMap;

public final class UsageRecorder implements Action {
    public final PlayerEvent key;
    public final int count;
    public final long duration;

    public UsageRecorder(PlayerEvent playerEvent, int i2, long j2, long j3) {
        this.key = playerEvent;
        this.count = i2;
        this.duration = j2;
    }

    @Override
    public final void invoke(Object obj) {
        Listener3 listener3 = (Listener3) (Holder) obj;
        HashMap hashMap = listener3.counts;
        HashMap hashMap2 = listener3.durations;
        PlayerEvent playerEvent = this.key;
        DownloadRequest downloadRequest = playerEvent.requestType;
        if (downloadRequest == null) {
            return;
        }
        String buildKey = listener3.keyBuilder.buildKey(playerEvent.name, downloadRequest);
        Long l2 = (Long) hashMap2.get(buildKey);
        Long l3 = (Long) hashMap.get(buildKey);
        // A missing key starts from 0. A first event with duration 200 stores 200, and a later one
        // with 300 brings the total to 500; counts add up the same way.
        hashMap2.put(buildKey, (l2 == null ? 0L : l2.longValue()) + this.duration);
        hashMap.put(buildKey, (l3 != null ? l3.longValue() : 0L) + this.count);
    }
}
