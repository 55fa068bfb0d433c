package unnamed;

import java.io.IOException;

/**
 * The members of AppDataUtils that nothing calls and that lean on classes the build lacks (a
 * protocol-buffer runtime's unknown-field store and wire reader, library internals); kept here,
 * out of the build.
 */
public abstract class AppDataUtilsRest {

    // Replaces the shared empty instance with a fresh one stored on the message.
    public static UnknownFieldStore getOrCreateUnknownFields(Object msg) {
        xi4 message = (xi4) msg;
        UnknownFieldStore fields = message.zzc;
        // Identity check: the shared default is never written to, because writing to it would add
        // fields to every message that shares it.
        if (fields == UnknownFieldStore.DEFAULT_INSTANCE) {
            fields = UnknownFieldStore.create();
            message.zzc = fields;
        }
        return fields;
    }

    // Reads one field by its wire type into the given store; groups are read recursively.
    public static boolean parseUnknownField(int depth, WireReader reader, Object fields) throws IOException {
        ByteInput input = (ByteInput) reader.input;
        // The tag packs the field number and the wire type: tag 26 is field 3 (26 >>> 3) with wire
        // type 2 (26 & 7).
        int i = reader.tag;
        int i2 = i >>> 3;
        int i3 = i & 7;
        if (i3 == 0) {
            reader.requireWireType(0);
            long varint = input.readInt64();
            ((UnknownFieldStore) fields).storeField(i2 << 3, Long.valueOf(varint));
            return true;
        } else if (i3 == 1) {
            reader.requireWireType(1);
            long fixed64 = input.readFixed64();
            ((UnknownFieldStore) fields).storeField((i2 << 3) | 1, Long.valueOf(fixed64));
            return true;
        } else if (i3 == 2) {
            nh4 bytes = reader.readBytes();
            ((UnknownFieldStore) fields).storeField((i2 << 3) | 2, bytes);
            return true;
        } else if (i3 == 3) {
            UnknownFieldStore group = UnknownFieldStore.create();
            int i4 = i2 << 3;
            int i5 = depth + 1;
            // Group nesting is limited: depth + 1 must stay below 100, and deeper input is
            // reported as invalid.
            if (i5 < 100) {
                // Reads group members until the input ends or a call returns false, which a nested
                // end-group tag causes.
                while (reader.getFieldNumber() != Integer.MAX_VALUE && parseUnknownField(i5, reader, group)) {
                }
                // The end tag must carry the same field number: field 3 opens with tag 27 and must
                // close with tag 28.
                if ((4 | i4) == reader.tag) {
                    // The group is frozen before it is stored, so it is not changed after parsing.
                    if (group.isMutable) {
                        group.isMutable = false;
                    }
                    ((UnknownFieldStore) fields).storeField(i4 | 3, group);
                    return true;
                }
                NoSuchElementReporter.reportInvalidMessage("Protocol message end-group tag did not match expected tag.");
                return false;
            }
            NoSuchElementReporter.reportInvalidMessage("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            return false;
        } else if (i3 == 4) {
            // Inside a group an end tag only stops the loop; at depth 0 there is no open group, so
            // it is an error.
            if (depth != 0) {
                return false;
            }
            NoSuchElementReporter.reportInvalidMessage("Protocol message end-group tag did not match expected tag.");
            return false;
        } else if (i3 != 5) {
            NoSuchElementReporter.reportInvalidWireType();
            return false;
        } else {
            reader.requireWireType(5);
            int x = input.readFixed32();
            ((UnknownFieldStore) fields).storeField((i2 << 3) | 5, Integer.valueOf(x));
            return true;
        }
    }
}
