/*
 * Holds one shared LanguageData built once from the default config source.
 */
package unnamed;

public final class SharedConfig {
    public static final LanguageData DEFAULT_SETTINGS;

    static {
        ConfigSource source = OpenHelderWrapper.DEFAULT_SOURCE;
        DEFAULT_SETTINGS = new LanguageData(source, 6);
    }
}
