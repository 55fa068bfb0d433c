/*
 * Exposes one static event, created when the class loads. Every caller gets the same instance, so
 * the screens that post and the screens that observe meet through it without holding references to
 * each other.
 */
package unnamed;

/**
 * The bookmark screen's delete-state bus: BookMarkActivity posts "yes" / "no" (delete mode on or
 * off) and, after the delete-all confirmation, the page to clear ("web", "iptv", "video",
 * "iptv_community"); the shown bookmark page acts on it. Each value reaches one observer once.
 */
public final class BookMarkLiveBus {
    private static final SingleLiveEvent<String> deleteState = new SingleLiveEvent<>();

    private BookMarkLiveBus() {
    }

    public static SingleLiveEvent<String> getDeleteState() {
        return deleteState;
    }
}
