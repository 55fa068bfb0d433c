/*
 * A task holding an atomic deadline that starts at 2147483647; each run sets it to zero, and other
 * threads see the new value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ResettableTimer extends TaskBase2 {
    public static final TimerProvider DEFAULT_INSTANCE = new TimerProvider(0);
    public final AtomicLong deadline = new AtomicLong(2147483647L);

    @Override // unnamed.TaskBase2
    public final void run() {
        this.deadline.set(0L);
    }
}
