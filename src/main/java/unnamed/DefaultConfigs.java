/*
 * Holds three shared configuration flags, each created once in the static initializer from the
 * source of the single FlagFactory instance.
 */
package unnamed;

public final class DefaultConfigs {
    public static final ConfigFlag DEFAULT_FIRST;
    public static final ConfigFlag DEFAULT_SECOND;
    public static final ConfigFlag DEFAULT_THIRD;

    static {
        FlagFactory factory = FlagFactory.INSTANCE;
        FlagSource source = (FlagSource) factory.source;
        DEFAULT_FIRST = new ConfigFlag("", source, "");
        DEFAULT_SECOND = new ConfigFlag("", source, "");
        DEFAULT_THIRD =  new ConfigFlag("", source, "");
    }
}
