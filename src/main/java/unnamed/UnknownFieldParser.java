package unnamed;

import com.google.android.gms.internal.pal.zzadi;

public final class UnknownFieldParser {

  /**
   * Parse a single field from {@code input} and merge it into {@code unknownFields}.
   *
   * @return {@code false} if the tag is an end-group tag, {@code true} otherwise.
   */
  public static boolean parseField(Object unknownFields, ProtoReader input) {
    try {
      final CodedInput reader = (CodedInput) input.codedInput;
      int tag = input.tag;
      final int fieldNumber = tag >>> 3;

      // the low three bits of the tag hold the wire type
      switch (tag & 7) {
        case 0:
          input.requireWireType(0);
          final Long varint = reader.readInt64();
          final Long valueInt = varint;
          ((UnknownFields) unknownFields)
              .storeField(
                  fieldNumber << 3,
                  valueInt);
          return true;
        case 1:
          input.requireWireType(1);
          final Long fixed64 = reader.readFixed64();
          final Long bits = fixed64;
          ((UnknownFields) unknownFields)
              .storeField(
                  fieldNumber << 3 | 1,
                  bits);
          return true;
        case 2:
          final ByteString2 bytes = input.readBytes();
          ((UnknownFields) unknownFields)
              .storeField(
                  fieldNumber << 3 | 2,
                  bytes);
          return true;
        case 3:
          final UnknownFields subFields = UnknownFields.newInstance();
          final int endTag = fieldNumber << 3 | 4;
          // Parse until the end tag.
          while (input.getFieldNumber() != Integer.MAX_VALUE) {
            if (!parseField(subFields, input)) {
              break;
            }
          }
          if (endTag != input.tag) {
            throw new zzadi("Protocol message end-group tag did not match expected tag.");
          }

          subFields.mutable = false;

          ((UnknownFields) unknownFields)
              .storeField(
                  fieldNumber << 3 | 3,
                  subFields);
          return true;

        case 4:
          return false; // This is the end group tag.

        case 5:
          input.requireWireType(5);
          final Integer fixed32 = reader.readFixed32();
          final Integer value = fixed32;
          ((UnknownFields) unknownFields)
              .storeField(
                  fieldNumber << 3 | 5,
                  value);
          return true;

        default:
          throw zzadi.a();
      }
    } catch (Throwable t) {
        throw rethrow(t);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
