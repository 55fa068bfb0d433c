/*
 * Keeps one lazily built ExecutorService per type code in a static concurrent map, so every caller
 * asking for the same type shares one pool for the life of the process.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared background pools, one per type, made on first use: -1 single thread, -2 cached,
 * -4 I/O (2 * CPUs + 1 threads), -8 CPU (CPUs + 1 threads); any other value a fixed pool of that
 * many threads.
 */
public final class ExecutorConfig {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    private static final Map<Integer, ExecutorService> pools = new ConcurrentHashMap<>();

    private ExecutorConfig() {
    }

    public static ExecutorService getExecutor(int type) {
        // computeIfAbsent builds each pool once per key, even under races. On 4 CPUs, -4 gives 9
        // threads and -8 gives 5. A zero or other unlisted negative code makes newFixedThreadPool
        // throw IllegalArgumentException and stores nothing.
        return pools.computeIfAbsent(type, t -> {
            switch (t) {
                case -1:
                    return Executors.newSingleThreadExecutor();
                case -2:
                    return Executors.newCachedThreadPool();
                case -4:
                    return Executors.newFixedThreadPool(2 * cpuCount + 1);
                case -8:
                    return Executors.newFixedThreadPool(cpuCount + 1);
                default:
                    return Executors.newFixedThreadPool(t);
            }
        });
    }
}
