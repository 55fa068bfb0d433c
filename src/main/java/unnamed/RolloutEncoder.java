/*
 * Stateless encoder that writes a RolloutEvent as two named fields, rolloutId then variantId. It
 * casts the event to RolloutEventImpl to read them, so any other RolloutEvent type fails with
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class RolloutEncoder implements Encoder {
    public static final RolloutEncoder INSTANCE = new RolloutEncoder();
    public static final EncodedField rolloutIdKey = EncodedField.of("rolloutId");
    public static final EncodedField variantIdKey = EncodedField.of("variantId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RolloutEvent rolloutEvent = (RolloutEvent) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        String rolloutId = ((RolloutEventImpl) rolloutEvent).rolloutId;
        valueWriter.add(RolloutEncoder.rolloutIdKey, rolloutId);
        String variantId = ((RolloutEventImpl) rolloutEvent).variantId;
        valueWriter.add(variantIdKey, variantId);
    }
}
