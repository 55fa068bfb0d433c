/*
 * Ring buffer of values tagged with strictly increasing timestamps, with times and values as
 * parallel arrays that run from head over size slots. add appends and doubles the arrays when they
 * are full, and clears everything when a timestamp is not later than the newest. removeUpTo and
 * removeFirst drain from the oldest end. add, clear and both remove methods lock on the buffer.
 * The methods cast to long and Object arrays, which only the no-argument constructor creates.
 */
package unnamed;

import java.util.Arrays;

public final class TimedBuffer  {
    public int size;
    public Object times;
    public Object values;
    public int head;


    public TimedBuffer(int head, float[] times, float[] values, int size) {
        this.head = head;
        long timesLength = (long)times.length;
        long valuesLength = (long)values.length;
        // The times array must be 1.5 times as long as values, for example 6 times to 4 values.
        // The long products keep the check free of int overflow.
        Validators.checkState(timesLength * 2L == valuesLength * 3L);
        this.times = times;
        this.values = values;
        this.size = size;
    }


    public TimedBuffer() {
        this.times = new long[10];
        this.values = new Object[10];
    }

    public TimedBuffer(int mode) {
    }

    public final synchronized void add(long timestamp, Object value) {
        if (this.size > 0) {
            // The newest entry sits at (head + size - 1) mod capacity. For example, head 8, size 3
            // and capacity 10 give slot 0.
            long lastTime = ((long[])this.times)[(this.head + this.size - 1) % ((Object[])this.values).length];
            // A timestamp that is not later than the newest one empties the buffer, which keeps
            // times strictly increasing.
            if (timestamp <= lastTime) {
                this.clear();
            }
        }

        // Grows first, so the slot computed next is free.
        this.grow();
        int index = this.head + this.size;
        Object[] valueArray = (Object[]) this.values;
        index = (index) % valueArray.length;
        ((long[])this.times)[index] = timestamp;
        valueArray[index] = value;
        ++this.size;
    }

    public final synchronized void clear() {
        this.head = 0;
        this.size = 0;
        // Only values are nulled. Stale times are always overwritten by add before they are read
        // again.
        Arrays.fill((Object[]) this.values, null);
    }

    public void grow() {
        int capacity = ((Object[])this.values).length;
        // Acts only when the buffer is full.
        if (this.size < capacity) {
            return;
        }

        // Unwraps while doubling. Slots from head to the end are copied first, then the wrapped
        // slots from 0, so the oldest entry lands at index 0. For example, capacity 4 with head 2
        // copies slots 2 and 3, then 0 and 1.
        int newCapacity = capacity * 2;
        long[] newTimes = new long[newCapacity];
        Object[] newValues = new Object[newCapacity];
        int tailLength = this.head;
        tailLength = capacity - tailLength;
        System.arraycopy((long[])this.times, this.head, newTimes, 0, tailLength);
        System.arraycopy((Object[])this.values, this.head, newValues, 0, tailLength);
        if (this.head > 0) {
            System.arraycopy((long[])this.times, 0, newTimes, tailLength, this.head);
            System.arraycopy((Object[])this.values, 0, newValues, tailLength, this.head);
        }

        this.times = newTimes;
        this.values = newValues;
        this.head = 0;
    }

    /**
     * Returns the last value removed, or null when nothing is removed. Entries at or before
     * timestamp always go. With onlyOlder false, a later entry also goes if it is closer than the
     * last removed one: for times 10, 20, 30 and timestamp 28, the deltas 18, 8 and -2 remove all
     * three and return the value at 30. For timestamp 22, 30 stays, since 8 is not below 2.
     */
    public final synchronized Object removeUpTo(boolean onlyOlder, long timestamp) {
        Object removed = null;
        long previousDelta = Long.MAX_VALUE;

        while(this.size > 0) {
            long delta = timestamp - ((long[])this.times)[this.head];
            if (delta < 0L && (onlyOlder || -delta >= previousDelta)) {
                break;
            }

            removed = this.removeFirst();
            previousDelta = delta;
        }

        return removed;
    }

    public final synchronized Object removeFirst() {
        boolean hasItems = false;
        if (this.size > 0) {
            hasItems = true;
        }

        // An empty buffer fails the checkArgument.
        Validators.checkArgument(hasItems);
        Object valueArray = this.values;
        int first = this.head;
        Object value = ((Object[])valueArray)[first];
        ((Object[])valueArray)[first] = null;
        // The old slot was just nulled to release its value. head wraps to 0 after the last slot.
        this.head = (first + 1) % ((Object[])valueArray).length;
        --this.size;
        return value;
    }
}
