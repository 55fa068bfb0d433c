/*
 * Creates a shared HashMap during class initialization. It starts empty and is reachable through
 * the static cache field.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public abstract class Diagnostics {
    /**
     * Raw-typed and unsynchronized here, so callers on several threads must coordinate their
     * access to it themselves.
     */
    public static final HashMap cache;

    static {
        new HashSet<>(Arrays.asList(new String[]{"native", "unity"}));
        cache = new HashMap<>();
        StringUtil.join(
                android.os.Process.myUid(), android.os.Process.myPid(), "UID: [", "]  PID: [", "] ")
                .concat("PlayCoreVersion");
    }
}
