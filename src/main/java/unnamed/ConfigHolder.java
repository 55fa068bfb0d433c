/*
 * Holds one FlagConfigStore, set at construction and never replaced.
 */
package unnamed;

public final class ConfigHolder {
    public final FlagConfigStore store;

    public ConfigHolder(FlagConfigStore store) {

        this.store = store;
    }
}
