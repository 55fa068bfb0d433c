package unnamed;

/**
 * A list of results together with what it was collected for: the navigation panel and the
 * recommendation rows it shows (read by ImpressionScrollListener to report the shown ad rows).
 * Written from its callers.
 */
public final class ResultSink {
    public final Object owner;
    public final Object items;
    public final boolean flag;

    public ResultSink(Object owner, Object items, boolean flag) {
        this.owner = owner;
        this.items = items;
        this.flag = flag;
    }
}
