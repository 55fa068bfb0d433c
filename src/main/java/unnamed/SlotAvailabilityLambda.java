/*
 * Two-argument function that checks whether the slot at an index is available. It stores the
 * answer on its SerializerHolder receiver and returns it.
 */
package unnamed;

public final class SlotAvailabilityLambda extends Dialogs2 implements Function22 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        MessageInfo2 messageInfo = (MessageInfo2) p1;
        int index = ((Number) p2).intValue();
        SerializerHolder holder = (SerializerHolder) this.receiver;
        // Short-circuit order matters: getItem runs only when the slot at index is not empty, and
        // an empty slot counts as unavailable.
        boolean available = !messageInfo.isEmpty(index) && messageInfo.getItem(index).isAvailable();
        holder.available = available;
        return available;
    }

    public SlotAvailabilityLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags, variant);
    }
}
