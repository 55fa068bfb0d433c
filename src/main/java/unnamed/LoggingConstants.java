/*
 * Exposes DEFAULT as 0 and obtains a logger for this class when the class loads.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class LoggingConstants {

    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        Logger.getLogger(LoggingConstants.class.getName());
    }
}
