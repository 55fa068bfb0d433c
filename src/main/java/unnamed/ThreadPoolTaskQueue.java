package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

public final class ThreadPoolTaskQueue
extends LinkedBlockingQueue {
    public volatile ConfigurableThreadPool executor;
    public final int capacity;

    public ThreadPoolTaskQueue() {
        this.capacity = Integer.MAX_VALUE;
    }

    public ThreadPoolTaskQueue(int n) {
        this.capacity = 0;
    }

    // Refuses the task while the pool can still grow, so that a new thread is started instead.
    public final boolean tryOffer(Runnable runnable) {
        if (this.capacity <= this.size() && this.executor != null && this.executor.getPoolSize() < this.executor.getMaximumPoolSize()) {
            return false;
        }
        return super.offer(runnable);
    }

    @Override
    public final boolean offer(Object object) {
        return this.tryOffer((Runnable)object);
    }
}
