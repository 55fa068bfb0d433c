/*
 * Holds the DownloadDbHelper for the application, fetched when each StateHolder is created.
 */
package unnamed;

public final class StateHolder {
    public final DownloadDbHelper state = DownloadDbHelper.getInstance(AppGlobals.getApplication());

    public StateHolder() {
    }
}
