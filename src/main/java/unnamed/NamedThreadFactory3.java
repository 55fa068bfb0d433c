/*
 * ThreadFactory that gives every thread it creates the same fixed name; priority and daemon status
 * come from the creating thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory3 implements ThreadFactory
{
    public final String threadName;

    public NamedThreadFactory3(final String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        return new Thread(runnable, this.threadName);
    }
}
