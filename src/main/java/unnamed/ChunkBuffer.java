/*
 * Keeps packets in a sorted set and releases them through poll in sequence order, holding back an
 * out-of-order head until a cutoff time passes. reset empties the set and marks nothing as
 * dequeued.
 */
package unnamed;

import java.util.Arrays;
import java.util.TreeSet;

public final class ChunkBuffer {
    public static final byte[] START_CODE = {0, 0, 1};
    public int position;
    public int lastDequeued;
    public boolean filling;
    public Object store;

    // Difference between two 16-bit sequence numbers, taking wrap-around into account.
    public static int sequenceDistance(int first, int second) {
        // Example: first 65530 and second 5 differ by 65525, over 1000, so the wrapped distance 5
        // - 65530 + 65535 = 10 is used, and since first is larger the result is -10. Differences
        // up to 1000 return unchanged.
        int diff = first - second;
        if (Math.abs(diff) > 1000) {
            int wrapped = Math.min(first, second) - Math.max(first, second) + 65535;
            if (wrapped < 1000) {
                if (first < second) {
                    return wrapped;
                }
                return -wrapped;
            }
        }
        return diff;
    }

    public synchronized void offer(PacketEntry entry) {
        position = entry.packet.sequenceNumber;
        ((TreeSet) store).add(entry);
    }

    public void append(int start, byte[] data, int end) {
        if (!filling) {
            return;
        }
        int count = end - start;
        byte[] buffer = (byte[]) this.store;
        int length = buffer.length;
        int required = position + count;
        // The array grows to twice the needed size: length 100, position 90 and 20 new bytes give
        // 220.
        if (length < required) {
            this.store = Arrays.copyOf(buffer, required * 2);
        }
        System.arraycopy(data, start, (byte[]) this.store, position, count);
        position += count;
    }

    public synchronized SequencedPacket poll(long cutoffTime) {
        if (((TreeSet) store).isEmpty()) {
            return null;
        }
        PacketEntry entry = (PacketEntry) ((TreeSet) store).first();
        int sequenceNumber = entry.packet.sequenceNumber;
        // an out-of-order packet is held back until the cutoff reaches its receive time
        if (sequenceNumber != SequencedPacket.nextSequenceNumber(lastDequeued) && cutoffTime < entry.receivedTime) {
            return null;
        }
        ((TreeSet) store).pollFirst();
        lastDequeued = sequenceNumber;
        return entry.packet;
    }

    public synchronized void reset() {
        ((TreeSet) store).clear();
        filling = false;
        lastDequeued = -1;
        position = -1;
    }
}
