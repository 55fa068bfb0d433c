/*
 * Holds a single static ConcurrentLinkedQueue, pool, that threads can share without locking.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class PendingQueue {
    public static final ConcurrentLinkedQueue pool = new ConcurrentLinkedQueue<>();
}
