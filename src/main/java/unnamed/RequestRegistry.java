/*
 * Holds one process-wide HashMap in a static field, created when the class loads.
 */
package unnamed;

import java.util.HashMap;

public abstract class RequestRegistry {
    public static final HashMap map = new HashMap<>();
}
