/*
 * Describes a settings message with a kind, a title and a byte payload. All messages share one
 * default instance, which the static block builds and registers with the base class. Static
 * setters write fields directly on a given message, and dynamicMethod answers the base class's
 * numbered requests for the default instance, new instances, builders and schema information.
 */
package unnamed;

public final class SettingsMessage5 extends GeneratedMessageLiteBase {
    private static final SettingsMessage5 DEFAULT_INSTANCE;
    private int kind_;
    private String title_ = "";
    private ByteString2 data_ = ByteString2.EMPTY;

    public final ByteString2 getData() {
        return this.data_;
    }

    public static SettingsMessage5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final int getKindNumber() {
        // Maps the stored number to the kind's enum number: stored values 0 to 4 give 2 to 6 (for
        // example, 3 gives 5), and any other stored value gives 1.
        int kind = this.kind_;
        int i = 2;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            i = 0;
                        } else {
                            i = 6;
                        }
                    } else {
                        i = 5;
                    }
                } else {
                    i = 4;
                }
            } else {
                i = 3;
            }
        }
        if (i == 0) {
            return 1;
        }
        return i;
    }

    public static ForwardingSource newBuilder() {
        return (ForwardingSource) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setTitle(SettingsMessage5 message, String title) {
        // A null title throws here, so title_ never holds null.
        title.getClass();
        message.title_ = title;
    }

    public static void setData(SettingsMessage5 message, ByteStringValue data) {
        message.data_ = data;
    }

    public static void setKind(SettingsMessage5 message, int kind) {
        // The argument is converted by EnumValueHelper.toNumber before it is stored, and
        // getKindNumber reads that stored form.
        message.kind_ = EnumValueHelper.toNumber(kind);
    }

    static {
        SettingsMessage5 liteBinder = new SettingsMessage5();
        DEFAULT_INSTANCE = liteBinder;
        GeneratedMessageLiteBase.registerDefaultInstance(SettingsMessage5.class, liteBinder);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Request numbers start at 1, hence i - 1: 1 answers the byte 1, 4 a fresh instance, 5 a
        // builder on the default instance and 6 the default instance itself.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsMessage5();
            case 4:
                return new ForwardingSource(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
