/*
 * Helpers over MutableFieldMap values passed as Object. mergeInto returns the first map unchanged
 * when the second is empty. Otherwise it uses the first map itself if it is mutable, or a mutable
 * copy if it is not, and puts every entry of the second map into it, so a key present in both
 * takes the second map's value.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapUtils {
    public static final void requireEmptyMap(Object obj, Object obj2) {
        MutableFieldMap mutableFieldMap = (MutableFieldMap) obj;
        if (obj2 == null) {
            if (!mutableFieldMap.isEmpty()) {
                Iterator it = mutableFieldMap.entrySet().iterator();
                if (!it.hasNext()) {
                    return;
                }
                Map.Entry entry = (Map.Entry) it.next();
                entry.getKey();
                entry.getValue();
                throw null;
            }
            return;
        }
        ColorModeHelper.throwClassCast();
    }

    public static final MutableFieldMap mergeInto(Object obj, Object obj2) {
        MutableFieldMap mutableFieldMap = (MutableFieldMap) obj;
        AbstractMap abstractMap = (MutableFieldMap) obj2;
        if (abstractMap.isEmpty()) {
            return mutableFieldMap;
        }
        if (!mutableFieldMap.mutable) {
            mutableFieldMap = mutableFieldMap.mutableCopy();
        }
        mutableFieldMap.ensureMutable();
        if (!abstractMap.isEmpty()) {
            mutableFieldMap.putAll(abstractMap);
        }
        return mutableFieldMap;
    }
}
