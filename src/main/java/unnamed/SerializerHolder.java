/*
 * Holds a SerializerReader for a descriptor, built with a callback bound to this holder's
 * readIfAbsent, and a mutable seen flag. A null descriptor fails at once.
 */
package unnamed;

public final class SerializerHolder {
    public boolean seen;
    public final SerializerReader reader;

    public SerializerHolder(MessageInfo2 descriptor) {
        descriptor.getClass();
        this.reader = new SerializerReader(descriptor, new SlotAvailabilityLambda(2, this, SerializerHolder.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, 0));
    }
}
