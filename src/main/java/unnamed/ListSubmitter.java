/*
 * Forwards a list to the held ListMessage instance's submitList, calling copyOnWrite before that
 * instance is read.
 */
package unnamed;

import java.util.ArrayList;

public final class ListSubmitter extends BaseCache {
    public final void submitList(ArrayList arrayList) {
        copyOnWrite();
        ((ListMessage) this.instance).submitList(arrayList);
    }

    public ListSubmitter(CacheConfig2 cacheConfig2) {
        super(cacheConfig2);
    }
}
