/*
 * Builds a kotlinx.serialization MissingFieldException from two bit masks and a descriptor, naming
 * each required field that was not read.
 */
package unnamed;

import java.util.ArrayList;

import kotlinx.serialization.MissingFieldException;

/** The missing-fields error of the generated serializers (kotlinx.serialization). */
public final class MissingFieldErrors {
    private MissingFieldErrors() {
    }

    /**
     * Bit i of seenMask marks field i as read. Every required bit missing from it names a missing
     * field. This method always throws, even when no field is missing, in which case the list is
     * empty.
     */
    public static final void throwMissingFields(int seenMask, int requiredMask, MessageInfo2 descriptor) {
        ArrayList missingFields = new ArrayList();
        // required fields whose bit is not set in the seen mask
        int remainingFields = ~seenMask & requiredMask;
        // Only the 32 bits of an int are checked. The unsigned shift keeps a set top bit from
        // refilling. Example: seen 0b101, required 0b111 leaves 0b010, so field 1 is reported.
        for (int index = 0; index < 32; index++) {
            if ((remainingFields & 1) != 0) {
                // Names come from the descriptor by index, so bit i of the masks must match field
                // i of the descriptor.
                missingFields.add(descriptor.getFieldName(index));
            }
            remainingFields >>>= 1;
        }
        // The exception carries the names in ascending field-index order together with the
        // descriptor's name.
        throw new MissingFieldException(missingFields, descriptor.getName());
    }
}
