/*
 * Implements the TimeRangeEventKey annotation interface as a plain object carrying a tag number,
 * with the integer encoding always DEFAULT. equals matches any TimeRangeEventKey with the same tag
 * and encoding, and hashCode is built from those same two members.
 */
package unnamed;

public final class ProtobufTagImpl implements TimeRangeEventKey {
    public final int tag;

    public ProtobufTagImpl(int tag) {
        this.tag = tag;
    }

    @Override
    public Class<TimeRangeEventKey> annotationType() {
        return TimeRangeEventKey.class;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public FieldEncoding intEncoding() {
        return FieldEncoding.DEFAULT;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeRangeEventKey)) {
            return false;
        }
        TimeRangeEventKey that = (TimeRangeEventKey) obj;
        return (this.tag == that.tag())
                && (FieldEncoding.DEFAULT.equals(that.intEncoding()));
    }

    @Override
    public int hashCode() {
        // Each member's hash is XORed with a fixed constant and the two results are added.
        return (14552422 ^ tag)
                + (0x79ad669e ^ FieldEncoding.DEFAULT.hashCode());
    }

    @Override
    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf("
                + "tag=" + tag
                + "intEncoding=" + FieldEncoding.DEFAULT
                + ")";
    }
}
