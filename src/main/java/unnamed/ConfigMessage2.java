/*
 * Lite protobuf-style message with status and level number fields and a byte payload. Its single
 * default instance is built and registered in the static block. The static setters change fields
 * directly on a given message. dynamicMethod answers the base class's numbered requests for the
 * initialized flag, schema info, new instances, builders and the default instance. The getters
 * turn stored numbers into enum-style codes and fall back to 1.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessageLiteBase {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private int status;
    private int level;
    private ByteString2 payload = ByteString2.EMPTY;

    public static PoMessage newBuilder() {
        return (PoMessage)DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setPayload(ConfigMessage2 message, ByteStringBuilder value) {
        message.payload = value;
    }

    public static void setStatusActive(ConfigMessage2 message) {
        message.status = 2;
    }

    public static void setLevelThree(ConfigMessage2 message) {
        message.level = 3;
    }

    @Override
    public final Object dynamicMethod(int val) {
        // Requests are numbered from 1. Val 1 asks for the initialized byte, 3 for message info, 4
        // a new instance, 5 a builder and 6 the default instance; 2 and any other value give null.
        switch(val - 1) {
            case 0:
                return (byte)1;
            case 1:
            default:
                return null;
            case 2:
                Object[] fieldNames = new Object[]{"", "", ""};
                ConfigMessage2 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance,"", fieldNames);
            case 3:
                return new ConfigMessage2();
            case 4:
                return new PoMessage(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }

    }

    public final ByteString2 getPayload() {
        return this.payload;
    }

    public final int getLevelValue() {
        int value = this.level;
        value = EnumValues.fromNumber(value);
        // A result of 0 from fromNumber is reported as 1.
        if (value == 0) {
            value = 1;
        }

        return value;
    }

    public final int getStatusCode() {
        // Status 0 maps to 2, 2 to 4, 3 to 5, 4 to 6 and 5 to 7. Any other value, 1 included,
        // becomes 0 and is returned as 1. For example, after setStatusActive the stored 2 reads
        // back as 4.
        int current = this.status;
        int code = 2;
        if (current != 0) {
            if (current != 2) {
                if (current != 3) {
                    if (current != 4) {
                        if (current != 5) {
                            code = 0;
                        } else {
                            code = 7;
                        }
                    } else {
                        code = 6;
                    }
                } else {
                    code = 5;
                }
            } else {
                code = 4;
            }
        }

        if (code == 0) {
            return 1;
        }

        return code;
    }

    static {
        // Built and registered at class load, so newBuilder and getDefaultInstance always see a
        // non-null instance.
        ConfigMessage2 instance = new ConfigMessage2();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLiteBase.registerDefaultInstance(ConfigMessage2.class, instance);
    }
}
