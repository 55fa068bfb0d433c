/*
 * Helpers for key handling: resolveMode maps a zero-based index to a one-based mode. buildKeyState
 * sorts a set of ChannelKeys into the single and repeated entries of a new KeyStateMap that uses
 * the fallback policy.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public abstract class KeyStateUtil {
    public static final KeyPolicy defaultPolicy = new KeyPolicy(1);
    public static final FallbackKeyPolicy fallbackPolicy = new FallbackKeyPolicy(1);

    public abstract DataHub createState();

    /**
     * Returns i + 1 for i from 0 to 2 and returns 1 for anything else; for example, 2 gives 3 and
     * 5 gives 1.
     */
    public static int resolveMode(int i) {
        int[] iArr = {1, 2, 3};
        for (int i2 = 0; i2 < 3; i2++) {
            int i3 = iArr[i2];
            int i4 = i3 - 1;
            if (i3 == 0) {
                throw null;
            } else if (i4 == i) {
                return i3;
            }
        }
        return 1;
    }

    public static KeyStateMap buildKeyState(Set set) {
        KeyStateMap keyState = new KeyStateMap();
        keyState.policy = fallbackPolicy;
        Iterator it = set.iterator();
        while (true) {
            HashMap hashMap = keyState.repeatedEntries;
            HashMap hashMap2 = keyState.singleEntries;
            if (!it.hasNext()) {
                return keyState;
            }
            ChannelKey channelKey = (ChannelKey) it.next();
            // A null key in the set fails this check.
            NullChecks.checkNotNull(channelKey, "key");
            // Each key ends up in exactly one map: non-optional keys are single and optional keys
            // are repeated, and the key is first removed from the other map.
            if (!channelKey.isOptional) {
                hashMap.remove(channelKey);
                hashMap2.put(channelKey, KeyStateMap.singleValue);
            } else if (channelKey.isOptional) {
                hashMap2.remove(channelKey);
                hashMap.put(channelKey, KeyStateMap.repeatedValue);
            } else {
                ErrorReporter.reportError("key must be repeating");
                return null;
            }
        }
    }
}
