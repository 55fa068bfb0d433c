/*
 * An immutable name and value; get returns the stored object as is, so callers cast it to the type
 * they expect.
 */
package unnamed;

/**
 * One measurement flag: its name and the value it reads as (its default, see FlagFactory).
 */
public final class ConfigFlag {
    public final String name;
    private final Object value;

    public ConfigFlag(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
