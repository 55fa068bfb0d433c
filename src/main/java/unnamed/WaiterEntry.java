/*
 * Immutable wrapper around one ChannelWaiter; toString prints it as WaiterEB(...).
 */
package unnamed;

public final class WaiterEntry {

    public final ChannelWaiter waiter;

    public WaiterEntry(ChannelWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
