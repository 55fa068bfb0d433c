/*
 * An AtomicInteger that is also a FusionSubscription. Its offer always throws
 * UnsupportedOperationException, so only the other operations can be used.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class UnofferableAtomicInteger extends AtomicInteger implements FusionSubscription {
    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
