/*
 * Wraps the JDK default thread factory and renames each thread to connectionLostChecker-1,
 * connectionLostChecker-2 and so on. The AtomicInteger hands out unique numbers even when threads
 * are created concurrently, without a lock.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicInteger threadCount = new AtomicInteger(1);
    public final String threadNamePrefix;

    public NamedThreadFactory2() {
        this.threadNamePrefix = "connectionLostChecker";
    }

    @Override
    public final Thread newThread(Runnable r) {
        // The default factory sets the thread group, priority and daemon status. Only the name is
        // replaced afterward.
        Thread thread = defaultFactory.newThread(r);
        thread.setName(threadNamePrefix + "-" + threadCount.getAndIncrement());
        return thread;
    }
}
