/*
 * Message class with a bit field and two enum fields, tied into CacheConfig2 through
 * dynamicMethod, which answers numbered operations with a byte flag, schema info, new or default
 * instances, a wrapper or the shared parser. The static block creates the default instance and
 * registers it with CacheConfig2.
 */
package unnamed;

public final class SettingsMessage2 extends CacheConfig2 {

    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;

    private int bitField0;
    private int firstEnum;
    private int secondEnum;

    public final int getFirstEnum() {
        // A fromNumber result of 0 is reported as 1, so this getter never returns 0.
        int tmp = BaseAdapterBase.fromNumber(this.firstEnum);
        return tmp == 0 ? 1 : tmp;
    }

    public final int getSecondEnum() {
        int tmp = BaseAdapterBase.fromNumber(this.secondEnum);
        return tmp == 0 ? 1 : tmp;
    }

    @Override
    public final Object dynamicMethod(int operation) {
        switch (operation) {
            case 1:
                return (byte)1;
            case 3:
                return new RawMessageInfo2( DEFAULT_INSTANCE, "", new Object[] { "", "", Flag1.INSTANCE, "", Flag1.INSTANCE } );
            case 4:
                return new SettingsMessage2();
            case 5:
                return new SavedStateViewModelWrapper( DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7: {
                // Double-checked locking on the volatile PARSER creates the parser once and
                // publishes it to every later caller.
                ProtoParser tmp2= PARSER;
                if (tmp2== null) {
                    synchronized (SettingsMessage2.class) {
                        tmp2= PARSER;
                        if (tmp2== null) {
                            tmp2= new DefaultInstanceParser( DEFAULT_INSTANCE );
                            PARSER= tmp2;
                        }
                    }
                }
                return tmp2;
            }
            // throw null throws a NullPointerException for any operation number not listed.
            default:
                throw null;
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned before registration, so the operations that return it can
        // run afterwards.
        SettingsMessage2 tmp= DEFAULT_INSTANCE= new SettingsMessage2();
        CacheConfig2.registerDefaultInstance( SettingsMessage2.class, tmp );
    }
}
