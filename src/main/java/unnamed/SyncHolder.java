package unnamed;

import java.util.List;

/**
 * Written from its caller (ViewClickDispatcher case 2): the launch screen's language list told of a
 * choice, the language codes listed (items, in row order) and the screen that shows them (host, a
 * HomePageActivity).
 */
public final class SyncHolder {
    public final List<String> items;
    public final Object host;

    public SyncHolder(List<String> items, Object host) {
        this.items = items;
        this.host = host;
    }
}
