/*
 * Protobuf-lite style message with a single int field. The default instance is registered with
 * AdapterInput at class load, and dynamicMethod answers the runtime's numbered requests.
 */
package unnamed;

public final class SettingsMessage4
extends AdapterInput {
    private static final SettingsMessage4 DEFAULT_INSTANCE = new SettingsMessage4();
    private int bits_;

    static {
        AdapterInput.registerDefaultInstance(SettingsMessage4.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage4Builder newBuilder() {
        return (SettingsMessage4Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void applyDefaultBits(SettingsMessage4 settingsMessage4) {
        // Writes the field directly, bypassing any builder.
        settingsMessage4.bits_ = 16;
    }

    @Override
    public final Object dynamicMethod(int n) {
        // Request mapping: 1 returns byte 1, 3 the message info, 4 a new empty message, 5 a new
        // builder, 6 the shared default instance; 2 and any other value return null.
        int n2 = n - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new SettingsMessage4Builder(DEFAULT_INSTANCE);
                }
                return new SettingsMessage4();
            }
            Object[] objects = new Object[]{""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte)1;
    }

    /**
     * Returns 0 unless applyDefaultBits or parsing has set it.
     */
    public final int getBits() {
        return this.bits_;
    }
}
