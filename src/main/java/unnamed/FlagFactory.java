/*
 * A single shared factory keeps one ConfigFlag per name. The three typed builders all end in
 * define, and the index argument of the long and string builders is ignored.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Defines the measurement flags the code reads. No flag service feeds this app, so every flag reads
 * as the default it is defined with. A name defined again gives back the flag already defined.
 */
public final class FlagFactory {
    public static final FlagFactory INSTANCE = new FlagFactory();

    private final ConcurrentHashMap<String, ConfigFlag> flags = new ConcurrentHashMap<>();

    public ConfigFlag booleanFlag(String name, boolean defaultValue) {
        return define(name, defaultValue);
    }

    public ConfigFlag createLongFlag(int index, long defaultValue, String name) {
        return define(name, defaultValue);
    }

    public ConfigFlag createStringFlag(int index, String name, String defaultValue) {
        return define(name, defaultValue);
    }

    private ConfigFlag define(String name, Object defaultValue) {
        ConfigFlag flag = flags.get(name);
        if (flag == null) {
            ConfigFlag created = new ConfigFlag(name, defaultValue);
            // get first skips the allocation when the flag exists. putIfAbsent settles a race: if
            // two threads both create a flag, the loser's is dropped and both return the winner's.
            // A name first defined as boolean true and later as long 5 still returns the boolean
            // flag.
            flag = flags.putIfAbsent(name, created);
            if (flag == null) {
                flag = created;
            }
        }
        return flag;
    }
}
