/*
 * Holds parallel key and entry arrays, level data and a fallback entry. Size is cached from keys,
 * so a null keys array throws here.
 */
package unnamed;

public final class LookupTable {
    public final LookupEntry fallback;
    public final LookupEntry[] entries;
    public final int size;
    public final int[] keys;
    public final int[] levels;
    public final int[][][] levelTable;

    public LookupTable(int[] keys, LookupEntry[] entries, int[] levels, int[][][] levelTable, LookupEntry fallback) {
        this.keys = keys;
        this.entries = entries;
        this.levelTable = levelTable;
        this.levels = levels;
        this.fallback = fallback;
        this.size = keys.length;
    }
}
