/*
 * Merges one map field into another, copying the target first when it is frozen, and returns
 * whichever map now holds the result.
 */
package unnamed;

import java.util.AbstractMap;

/**
 * The member of ConfigurableHelper that nothing calls and that leans on a protobuf map-field class
 * the build lacks (MapFieldStore); kept here, out of the build.
 */
public abstract class ConfigurableHelperRest {

    /**
     * An empty other returns map unchanged, even when immutable. Otherwise an immutable map is
     * copied before putAll, so the returned object may not be the argument.
     */
    public static final MapFieldStore mergeMaps(Object obj, Object otherObj) {
        MapFieldStore map = (MapFieldStore) obj;
        // Both arguments are cast to MapFieldStore, so any other type throws ClassCastException.
        AbstractMap other = (MapFieldStore) otherObj;
        if (other.isEmpty()) {
            return map;
        }
        if (!map.isMutable) {
            map = map.mutableCopy();
        }
        map.ensureMutable();
        if (!other.isEmpty()) {
            // Keys present in both take other's values: {a=1} merged with {a=2, b=3} gives {a=2,
            // b=3}.
            map.putAll(other);
        }
        return map;
    }
}
