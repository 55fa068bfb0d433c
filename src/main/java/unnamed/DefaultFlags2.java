/*
 * Holds one boolean flag created through the FlagFactory singleton, with a default of false.
 */
package unnamed;

public final class DefaultFlags2 {
    public static final BooleanFlag DEFAULT_VALUE;
    static {
        FlagFactory factory = FlagFactory.INSTANCE;
        DEFAULT_VALUE = factory.booleanFlag("", false);
    }
}
