/*
 * Joins the fusion handshake with a plain queue: offer adds an item, poll takes the next, and
 * isEmpty and clear act on the same store.
 */
package unnamed;

/**
 * A queue a source shares with its consumer for fused delivery: requestFusion answers which mode
 * the source agrees to (0 none, 1 sync, 2 async), then items are taken straight from the queue.
 */
public interface FusedQueue {
    int requestFusion();

    boolean offer(Object value);

    Object poll();

    boolean isEmpty();

    void clear();
}
