/*
 * Immutable header map whose values are lists of StringHeader, flattened on first use into one
 * comma-joined string per header. getMap builds this flattened map once, using double-checked
 * locking on the volatile cachedHeaders, and returns the same unmodifiable map after that. equals,
 * hashCode and toString use only the source headers, not the flattened form.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LazyHeaders implements MapHolder {
    public volatile Map cachedHeaders;
    public final Map headers;

    public LazyHeaders(Map map) {
        // unmodifiableMap wraps rather than copies, so later changes to the caller's map show
        // through here, but a map already cached by getMap is not rebuilt.
        this.headers = Collections.unmodifiableMap(map);
    }

    @Override
    public final Map getMap() {
        // volatile lets the unlocked read see a fully built map; the second check under the lock
        // stops two threads from both building it.
        if (this.cachedHeaders == null) {
            synchronized (this) {
                if (this.cachedHeaders == null) {
                    this.cachedHeaders = Collections.unmodifiableMap(buildHeaders());
                }
            }
        }
        return this.cachedHeaders;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LazyHeaders) {
            return this.headers.equals(((LazyHeaders) obj).headers);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.headers.hashCode();
    }

    @Override
    public final String toString() {
        return "LazyHeaders{headers=" + this.headers + '}';
    }

    // Joins the non-empty values of each header with commas
    public final HashMap buildHeaders() {
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
            StringBuilder sb = new StringBuilder();
            List list = (List) entry.getValue();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String str = ((StringHeader) list.get(i)).value;
                if (!TextUtils.isEmpty(str)) {
                    sb.append(str);
                    // The comma depends on the position in the list, not on whether a later value
                    // is non-empty: values "a" then "" give "a,", while "" then "b" give "b".
                    if (i != list.size() - 1) {
                        sb.append(',');
                    }
                }
            }
            String string = sb.toString();
            // A header whose values are all empty is left out of the result entirely.
            if (!TextUtils.isEmpty(string)) {
                hashMap.put(entry.getKey(), string);
            }
        }
        return hashMap;
    }
}
