/*
 * Receives stream items at positions, plus position timeouts and indexed updates.
 */
package unnamed;

public interface PositionListener {

    boolean offerItem(ByteStreamReader byteStreamReader, long position);

    void onTimeout(long position);

    void onUpdate(int index, long position);
}
