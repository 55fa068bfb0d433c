/*
 * Holds a counter starting at -1 that run flips: a negative value becomes its magnitude and
 * anything else becomes zero, so -1 gives 1 and 5 gives 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ResetCounter extends TaskBase2 {
    public static final int DEFAULT_FLAGS;
    public final AtomicLong counter = new AtomicLong(-1L);

    static {
        DEFAULT_FLAGS = 0;
        new InitMarker(1);
    }

    @Override // unnamed.TaskBase2
    public final void run() {
        AtomicLong atomicLong = this.counter;
        atomicLong.set(Math.max(-atomicLong.get(), 0L));
    }
}
