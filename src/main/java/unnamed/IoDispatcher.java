package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext appSettings, Runnable runnable) {
        Dispatchers.getIO().dispatch(appSettings, runnable);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int i) {
        // Dispatchers.IO checks the limit and narrows it; a limit at or above its own parallelism
        // narrows nothing.
        return Dispatchers.getIO().limitedParallelism(i);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
