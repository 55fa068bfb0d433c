package unnamed;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

public final class ResourceEntry {
    public final String category;
    public final String name;
    public final long[] ids;
    public final EventMessage[] items;

    public ResourceEntry(String str, String str2, long[] jArr, EventMessage[] entryItemArr) {
        this.category = str;
        this.name = str2;
        this.ids = jArr;
        this.items = entryItemArr;
    }

    /**
     * Category and name joined by '/', so "a" and "b" give "a/b". Null parts appear as "null".
     */
    public final String getKey() {
        return this.category + "/" + this.name;
    }
}
