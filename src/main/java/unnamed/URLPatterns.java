/*
 * An eagerly made singleton with two mutable public fields; every getInstance caller shares the
 * one object, with no locking.
 */
package unnamed;

/**
 * The browser's search-page state, one per process: whether the page shown is a search engine's
 * result page, and the keyword read from its URL. The home page clears both when it comes back.
 */
public final class URLPatterns {
    private static final URLPatterns INSTANCE = new URLPatterns();

    public boolean isGoogle;
    public String keyword = "";

    public static URLPatterns getInstance() {
        return INSTANCE;
    }
}
