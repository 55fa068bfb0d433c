package unnamed;

/**
 * A handler that acts for its host. kind 7: the media detail page's play-source list (host: the
 * MovieDetailFragment; a click on the internal source opens the search for the title, see
 * ViewClickDispatcher). Written from its callers.
 */
public final class ActionConsumer {
    public final Object host;
    public final int kind;

    public ActionConsumer(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
