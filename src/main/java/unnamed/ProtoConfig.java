/*
 * A message holding two optional sub-messages, Config and ExtraConfig, whose presence is tracked
 * in bitField0_. Its default instance is registered when the class loads. parseFrom parses bytes
 * against that default instance.
 */
package unnamed;

import com.google.android.gms.internal.pal.zzadi;

public final class ProtoConfig extends AdapterInput {
    /**
     * Field initializers run before the static block below, so this instance already exists when
     * it is registered.
     */
    private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();
    private int bitField0_;
    private Config config_;
    private ExtraConfig extraConfig_;

    static {
        AdapterInput.registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    public static ProtoConfig parseFrom(byte[] data, ExtensionRegistry extensionRegistry) throws zzadi {
        return (ProtoConfig) AdapterInput.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is shifted down by one. An argument of 1 gives the byte 1, 3 gives a
        // RawMessageInfo built on the default instance, 4 gives a new empty instance, 5 gives a
        // ProtoInfo, and 6 gives the default instance. Any other argument, 2 included, gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoInfo(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final Config getConfig() {
        Config config = this.config_;
        // Never returns null. An unset field yields Config's default instance, and getExtraConfig
        // below works the same way.
        return config == null ? Config.getDefaultInstance() : config;
    }

    public final ExtraConfig getExtraConfig() {
        ExtraConfig extraConfig = this.extraConfig_;
        return extraConfig == null ? ExtraConfig.getDefaultInstance() : extraConfig;
    }

    public final boolean hasConfig() {
        // Bit 1 marks config and bit 2 marks extraConfig. A bitField0_ of 3 makes both methods
        // return true, while 2 makes only hasExtraConfig return true.
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasExtraConfig() {
        return (this.bitField0_ & 2) != 0;
    }
}
