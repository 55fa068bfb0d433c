/*
 * Pairs an ItemSource with its own mutable item list, which starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemBucket {
    public final ItemSource source;
    public final ArrayList items;

    public ItemBucket(ItemSource itemSource) {
        this.source = itemSource;
        this.items = new ArrayList();
    }
}
