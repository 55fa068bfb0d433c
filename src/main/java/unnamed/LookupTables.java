/*
 * Bundles an item list with two maps named for lookup by name and by id, each stored exactly as
 * passed in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class LookupTables {
    public final ArrayList items;
    public final HashMap lookupByName;
    public final HashMap lookupById;

    public LookupTables(ArrayList arrayList, HashMap hashMap, HashMap hashMap2) {
        this.items = arrayList;
        this.lookupByName = hashMap;
        this.lookupById = hashMap2;
    }
}
