package unnamed;

/**
 * Exposes the default coroutine dispatcher as a shared constant.
 */
public abstract class Defaults {
    public static final CoroutineDispatcher DEFAULT_VALUE = CoroutineDispatcher.DEFAULT;

    /** Set to make the home page's subscription page skip its next reload of cached rows. */
    public static boolean skipReload;

    static {
        // Reads BuildConstants.VERSION when this class is initialized.
        int version = BuildConstants.VERSION;
    }
}
