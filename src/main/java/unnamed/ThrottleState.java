/*
 * Mutable holder: pending item list, retry limit starting at five, and two zeroed timestamps.
 */
package unnamed;

import java.util.ArrayList;

public final class ThrottleState {
    public final ArrayList pendingItems = new ArrayList();
    public int maxRetries = 5;
    public long lastSeenTime = 0;
    public long lastUpdateTime = 0;
}
