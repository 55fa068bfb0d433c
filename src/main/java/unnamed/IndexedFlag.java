/*
 * Holds a label and a position in one FlaggedGroup's flags array; the group is picked by its index
 * in a FlaggedGroupList.
 */
package unnamed;

public final class IndexedFlag {
    public final FlaggedGroup descriptor;
    public final int index;
    public final String label;

    public IndexedFlag(FlaggedGroupList group, int groupIndex, int index, String label) {
        this.descriptor = (FlaggedGroup) group.groups.get(groupIndex);
        this.index = index;
        this.label = label;
    }

    /**
     * Reads the shared array each time, so later flag changes show up here; an index past the
     * array's end throws.
     */
    public final boolean isFlagged() {
        boolean[] flags = this.descriptor.flags;
        int i2 = this.index;
        return flags[i2];
    }
}
