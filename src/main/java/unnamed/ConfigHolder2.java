package unnamed;

public final class ConfigHolder2 {
    /**
     * Built once at class load from FlagHolders.source and shared by every reader.
     */
    public static final LanguageData defaultSettings = new LanguageData(FlagHolders.source, 81);
}
