/*
 * A message with a repeated entry list, a source byte string and two enum ints, type and mode,
 * both of which start at 1. bitField_ records which optional fields were set: setSource sets bit 1
 * and setMode sets bit 4.
 */
package unnamed;

public final class ScanSettings extends AdapterInput {
    /**
     * Static initializers run in text order, so this instance exists before the static block
     * registers it.
     */
    private static final ScanSettings DEFAULT_INSTANCE = new ScanSettings();
    private int bitField_;
    /**
     * Begins as the shared empty list and is replaced by a private mutable copy on the first
     * addEntry.
     */
    private Internal$ProtobufList entry_ = ProtoArrayList.EMPTY;
    private ByteString2 source_ = ByteString2.EMPTY;
    private int type_ = 1;
    private int mode_ = 1;

    static {
        AdapterInput.registerDefaultInstance(ScanSettings.class, DEFAULT_INSTANCE);
    }

    // Dispatches the runtime's per-message operations by method index.
    @Override // unnamed.AdapterInput
    public final Object dynamicMethod(int i) {
        // Same index scheme as in other such messages: 1 gives the byte 1, 3 the info whose
        // objects include the type and mode verifiers, 4 a new instance, 5 a builder and 6 the
        // shared default. Any other index returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 5:
                break;
            case 2:
                Object[] os = new Object[7];
                os[0] = "";
                os[1] = "";
                os[2] = "";
                os[3] = "";
                os[4] = EnumVerifiers.TYPE_VERIFIER;
                os[5] = "";
                os[6] = EnumVerifiers.MODE_VERIFIER;
                return new RawMessageInfo(DEFAULT_INSTANCE, "", os);
            case 3:
                return new ScanSettings();
            case 4:
                return new ScanSettingsBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Copy-on-write: a list that is not mutable, such as the shared empty one, is copied first, so
     * adding never changes a list another instance may share. The cast assumes every entry list is
     * an AbstractList2.
     */
    public static void addEntry(ScanSettings scanSettings, ByteStringBuilder byteStringBuilder) {
        Internal$ProtobufList internal$ProtobufList = scanSettings.entry_;
        if (!((AbstractList2) internal$ProtobufList).isMutable) {
            scanSettings.entry_ = AdapterInput.mutableCopy(internal$ProtobufList);
        }
        scanSettings.entry_.add(byteStringBuilder);
    }

    /**
     * Setting the source also raises bit 1, so a source equal to EMPTY still counts as set.
     */
    public static void setSource(ScanSettings scanSettings, ByteStringBuilder byteStringBuilder) {
        scanSettings.source_ = byteStringBuilder;
        scanSettings.bitField_ |= 1;
    }

    /**
     * Takes no value and always sets mode to 2, raising bit 4. Nothing here turns the bit back
     * off.
     */
    public static void setMode(ScanSettings scanSettings) {
        scanSettings.mode_ = 2;
        scanSettings.bitField_ |= 4;
    }

    public static ScanSettingsBuilder newBuilder() {
        return (ScanSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
