/*
 * Holds a set of typed flag entries in a FieldSet and decodes one from a CodedReader. The input is
 * a flag count followed by one varint per flag: the low three bits give the type and the remaining
 * bits give a name delta, and a value payload follows depending on the type. Malformed input is
 * passed to Errors.report and yields null rather than an exception. Two sets are equal when their
 * FieldSets are equal.
 */
package unnamed;

import java.io.IOException;

public final class FlagSet2 {

  public static final FlagSet2 EMPTY = new FlagSet2(RegularFieldSet.EMPTY);
  public final FieldSet flags;

  public FlagSet2(FieldSet flags) {
    this.flags = flags;
  }

  /** Parses a set from a {@link CodedReader}. */
  public static FlagSet2 parseFrom(CodedReader reader) throws IOException {
    int numFlags = reader.readInt();
    // A negative count means corrupt input. Zero is valid and builds an empty set.
    if (numFlags < 0) {
      Errors.report("Negative number of flags");
      return null;
    }

    SortedSetBuilder builder = new SortedSetBuilder();
    // Base for the name deltas. It starts at 0, so the first flag's delta is its full name number.
    long previousName = 0;
    for (int i = 0; i < numFlags; i++) {
      // The low three bits hold the flag type, the rest the name delta.
      long packedValue = reader.readVarint64();
      int flagType = (int) (packedValue & 0x07);
      String namespace = null;
      long nameNumber = packedValue >>> 3;
      // A zero name number means the flag is named by a string that follows, not by a number.
      if (nameNumber == 0) {
        namespace = reader.readString();
      } else {
        // Example: previousName 10 and packed value 42 give type 42 & 7 = 2 and delta 42 >>> 3 =
        // 5, so the name is 15.
        nameNumber += previousName;
        // Caps the name at 2^61 - 1, the largest value that still fits once shifted left by three
        // bits.
        if (nameNumber > 0x1FFF_FFFF_FFFF_FFFFL) {
          Errors.report("Flag name larger than max size");
          return null;
        }
      }

      FlagEntry parsedFlag = null;
      switch (flagType) {
        // Types 0 and 1 read no payload and store 0 with no object value.
        case 0:
        case 1:
          parsedFlag = new FlagEntry(nameNumber, namespace, flagType, 0L, null);
          break;
        case 2:
          parsedFlag = new FlagEntry(nameNumber, namespace, flagType, reader.readVarint64(), null);
          break;
        case 3:
          parsedFlag =
              new FlagEntry(
                  nameNumber, namespace, flagType, Double.doubleToRawLongBits(reader.readDouble()), null);
          break;
        case 4:
          parsedFlag = new FlagEntry(nameNumber, namespace, flagType, 0L, reader.readString());
          break;
        case 5:
          parsedFlag = new FlagEntry(nameNumber, namespace, flagType, 0L, reader.readBytes());
          break;
        default:
          Errors.report("Unrecognized flag type " + flagType);
          return null;
      }

      // An entry whose field number is 0 leaves the delta base unchanged.
      if (parsedFlag.fieldNumber != 0) {
        previousName = parsedFlag.fieldNumber;
      }

      builder.add(parsedFlag);
    }

    return new FlagSet2(builder.build());
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof FlagSet2) {
      FlagSet2 set = (FlagSet2) other;
      return flags.equals(set.flags);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same flags field that equals compares, so equal sets give equal hashes.
    return HashUtils.hash(flags);
  }
}
