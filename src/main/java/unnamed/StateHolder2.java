/*
 * Mutable holder for a started flag, a lock and a raw cache map.
 */
package unnamed;

import java.util.HashMap;

public final class StateHolder2 {
    public boolean started = false;
    public final Lock2 lock = new Lock2(0);
    public final HashMap cache = new HashMap();
}
