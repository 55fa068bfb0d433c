/*
 * Holds a logging Level, a set of handlers and options. The set is stored as passed in, not
 * copied, and no field can be reassigned.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LogConfig {
    public final Level level;
    public final Set handlers;
    public final LogOptions options;

    public LogConfig(Level level, Set set, LogOptions logOptions) {
        this.level = level;
        this.handlers = set;
        this.options = logOptions;
    }
}
