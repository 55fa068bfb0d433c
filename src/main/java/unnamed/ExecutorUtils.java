package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;

public abstract class ExecutorUtils {

    /**
     * Returns the given executor itself if it is the inline executor, otherwise wraps it together
     * with the given handler.
     */
    public static Executor serializeExecutor(Executor executor, ErrorHandler errorHandler) {
        // A null executor throws here, before the identity check.
        Objects.requireNonNull(executor);
        // The inline executor is returned unchanged. Any other executor is wrapped in a
        // FallbackExecutor together with the handler.
        if (executor == InlineExecutor.INSTANCE) {
            return executor;
        }
        Executor serializingExecutor = new FallbackExecutor(executor, errorHandler);
        return serializingExecutor;
    }

    // Looks the character up in the table; characters from '~' on map to 0
    public static final byte lookupByte(char ch) {
        // Characters below '~' index the table directly; '~' and above give 0.
        if (ch < '~') {
            return Base64Lookup.table[ch];
        }
        return 0;
    }
}
