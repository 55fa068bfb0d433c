/*
 * Fills a timed element from a stream: the start comes from the caller's position, then end and
 * type are read from the buffer in that order.
 */
package unnamed;

public abstract class AbstractTimedTask extends ElementNode {
    @Override
    public final void writeTo(long currentPosition, ByteReader buffer) {
        this.startUs = currentPosition;
        this.endUs = buffer.readValue();
        this.type = buffer.readValue();
    }
}
