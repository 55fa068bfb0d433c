/*
 * Adds items and flags to the EventBatch held in the inherited b. Each setter first calls f once
 * while flag c is set, then clears c so later calls skip it.
 */
package unnamed;

public final class MessageBuilder extends th4 {
    public final void setEntry(EventEntry eventEntry) {
        if (this.c) {
            f();
            this.c = false;
        }
        EventBatch.addItems((EventBatch) this.b, eventEntry);
    }

    public final void setCount(int i) {
        if (this.c) {
            f();
            this.c = false;
        }
        EventBatch.setFlags((EventBatch) this.b, i);
    }

    public MessageBuilder(vh4 adapterInput) {
        super(adapterInput);
    }
}
