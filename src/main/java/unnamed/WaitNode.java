/*
 * Linked-list node that records a waiting thread and the next node; the int constructor builds
 * SENTINEL without recording any thread.
 */
package unnamed;

public final class WaitNode {

    public static final WaitNode SENTINEL = new WaitNode(0);
    public volatile Thread thread;
    public volatile WaitNode next;

    public WaitNode(int i) {
    }

    public WaitNode() {
        BuildFlags.ATOMIC_HELPER.lazySetThread(this, Thread.currentThread());
    }
}
