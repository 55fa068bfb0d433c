/*
 * A single-method interface, so callers can pass a lambda that branches on the code when success
 * is false.
 */
package unnamed;

/**
 * Told how opening a downloaded file ended (FileUtils3.openFile): success, or a failure code such
 * as 1 (no file), -10 (install permission to ask for) or 10 (no install permission).
 */
public interface VisibilityChangeListener {
    void onItemVisibilityChanged(int code, boolean success);
}
