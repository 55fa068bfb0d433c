/*
 * InputBufferBase with a mutable timestamp in milliseconds; the int argument is passed to the
 * superclass.
 */
package unnamed;

public final class TimestampedBuffer extends InputBufferBase {
    public long timestampMs;

    public TimestampedBuffer(int i) {
        super(i);
    }
}
