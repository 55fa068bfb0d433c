/*
 * Value key made of a name, a path and a start–end range. Equal keys must match in all four
 * fields, which makes the key usable in hash maps and sets.
 */
package unnamed;

import java.util.Arrays;

public final class ItemKey {
    public final String name;
    public final String path;
    public final int start;
    public final int end;

    public ItemKey(String name, String path, int start, int end) {
        this.name = name;
        this.path = path;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ItemKey)) {
            return false;
        }
        ItemKey other = (ItemKey)object;
        // The int fields are compared first, so the string comparisons run only when both ranges
        // match.
        return this.start == other.start && this.end == other.end && Equality.areEqual(this.name, other.name) && Equality.areEqual(this.path, other.path);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, which keeps equal keys in the same
        // hash bucket.
        Object[] objectArray = new Object[]{this.name, this.path, Integer.valueOf(this.start), Integer.valueOf(this.end)};
        return Arrays.hashCode(objectArray);
    }
}
