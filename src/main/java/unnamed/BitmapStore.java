/*
 * Lazily creates one shared WebMessageManager for the whole process. getManager is synchronized on
 * the class, so callers on different threads that race on first use still get the same instance.
 * getWebMessageManager is only a second entry point to that instance.
 */
package unnamed;

/**
 * Written from its callers (SearchBarView, SourcePreferencesFragment, AddPlayUrlActivity): holds
 * the one WebMessageManager of the process, the phone-input server whose QR bitmap (thumbnail)
 * and observer list (servers) those screens share. It is made on first use.
 */
public final class BitmapStore {
    private static WebMessageManager manager;

    private BitmapStore() {
    }

    public static synchronized WebMessageManager getManager() {
        // Created on the first call and never cleared afterwards.
        if (manager == null) {
            manager = new WebMessageManager();
        }
        return manager;
    }

    /** The same manager as getManager (the add-URL screen calls it by this name). */
    public static WebMessageManager getWebMessageManager() {
        return getManager();
    }
}
