/*
 * Supplies one of two values, chosen by kind through the two shared instances. Kind 0 builds a new
 * single-thread scheduled executor on the background thread factory on every call, wrapped in
 * DecoratedScheduler unless it already is one. Any other kind reads the current process's memory
 * state and answers whether the process should be killed.
 */
package unnamed;

import android.app.ActivityManager;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class BackgroundExecutorSupplier implements Provider3 {
    public final int kind;
    public static final BackgroundExecutorSupplier schedulerInstance = new BackgroundExecutorSupplier(0);
    public static final BackgroundExecutorSupplier processReaperInstance = new BackgroundExecutorSupplier(1);

    public BackgroundExecutorSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Object initToken = ProviderConstants.initToken;
                ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(ThreadFactories.background);
                // The instanceof check keeps an executor that is already a DecoratedScheduler from
                // being wrapped a second time.
                return executor instanceof DecoratedScheduler ? (DecoratedScheduler) executor : new DecoratedScheduler(executor);
            default:
                ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
                boolean shouldKill = false;
                try {
                    ActivityManager.getMyMemoryState(processInfo);
                } catch (RuntimeException e) {
                    Log.w("PhenotypeProcessReaper", "Failed to retrieve memory state, not killing process.", e);
                    return Boolean.valueOf(shouldKill);
                }
                int importance = processInfo.importance;
                // Sizes the builder as the 17-character prefix plus the digits of importance; for
                // example, 400 gives 17 + 3 = 20.
                int length = String.valueOf(importance).length();
                Log.i("PhenotypeProcessReaper",
                        new StringBuilder(length + 17).append("Memory state is: ").append(importance).toString());
                // Higher importance values mean less important processes, so 400 and 1000 give
                // true and 100 gives false.
                if (processInfo.importance >= 400) {
                    shouldKill = true;
                }
                return Boolean.valueOf(shouldKill);
        }
    }
}
