package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Exposes the default coroutine dispatcher (kotlinx's Dispatchers.Default) as a shared constant.
 */
public abstract class Defaults {
    public static final CoroutineDispatcher DEFAULT_VALUE = Dispatchers.getDefault();

    /** Set to make the home page's subscription page skip its next reload of cached rows. */
    public static boolean skipReload;
}
