package unnamed;

public final class ConfigHolder2 {
    /**
     * The measurement flag factory, shared by every reader.
     */
    public static final FlagFactory defaultSettings = FlagFactory.INSTANCE;
}
