/*
 * isAvailable always returns false, so every caller testing it takes the branch where FIPS-only
 * mode is off.
 */
package unnamed;

import java.util.logging.Logger;

/** Whether only FIPS-validated crypto may be used: off unless the build turns it on, as in Tink's default build. */
public final class FipsChecker {
    public static final Logger logger = Logger.getLogger(FipsChecker.class.getName());

    private FipsChecker() {
    }

    public static boolean isAvailable() {
        return false;
    }
}
