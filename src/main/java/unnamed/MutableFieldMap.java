/*
 * A LinkedHashMap for message map fields that can be frozen. Each write path calls ensureMutable,
 * which calls throwUnsupported when the flag is off, and the shared DEFAULT_INSTANCE is frozen
 * from the start. Byte-array values are compared and hashed by content in equals and hashCode, so
 * two maps holding equal arrays match. put and putAll reject null keys and values, and mutableCopy
 * gives an editable copy of a frozen map.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MutableFieldMap extends LinkedHashMap {
    public static final MutableFieldMap DEFAULT_INSTANCE;
    public boolean mutable;

    static {
        DEFAULT_INSTANCE = new MutableFieldMap();
        DEFAULT_INSTANCE.mutable = false;
    }

    public MutableFieldMap() {
        this.mutable = true;
    }

    /**
     * The mutable flag keeps its default of false here, so a copy built this way stays frozen
     * until a caller sets the flag, as mutableCopy does.
     */
    public MutableFieldMap(Map map) {
        super(map);
    }

    public final void ensureMutable() {
        if (!this.mutable)
            AppJsonTransferServiceImpl.throwUnsupported();
    }

    /**
     * Byte arrays hash by content: start from the length and fold in each byte as h = 31h + b,
     * mapping 0 to 1. For {1, 2}, 2 becomes 63, then 1955. Enum values go to throwUnsupported, and
     * any other object uses its own hashCode.
     */
    public static int valueHash(Object object) {
        if (object instanceof byte[]) {
            byte[] bytes = (byte[]) object;
            int length = bytes.length;
            Charset charset = ProtoInternal.CHARSET;
            int hash = length;
            for (int i = 0; i < length; i = i + 1) {
                hash = (hash * 31) + bytes[i];
            }
            return hash == 0 ? 1 : hash;
        } else if (!(object instanceof ProtoEnum)) {
            return object.hashCode();
        } else {
            AppJsonTransferServiceImpl.throwUnsupported();
            return 0;
        }
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object o) {
        // Accepts any Map, not only this class, and compares sizes first so the loop can check
        // containment one way only.
        if (!(o instanceof Map)) {
            return false;
        }
        Map map = (Map) o;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        for (Object e : entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object otherValue = map.get(entry.getKey());
            if ((value instanceof byte[]) && (otherValue instanceof byte[])) {
                byte[] valueBytes = (byte[]) value;
                byte[] otherBytes = (byte[]) otherValue;
                if (!Arrays.equals(valueBytes, otherBytes)) {
                    return false;
                }
            } else {
                if (!value.equals(otherValue)) {
                    return false;
                }
            }

        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            // Summing key-XOR-value hashes keeps the result independent of insertion order and in
            // step with equals, which treats byte arrays by content.
            hashCode += valueHash(entry.getKey()) ^ valueHash(entry.getValue());
        }
        return hashCode;
    }

    public final MutableFieldMap mutableCopy() {
        // An empty source gives a new empty map, which the no-argument constructor leaves mutable.
        if (isEmpty()) {
            return new MutableFieldMap();
        }
        MutableFieldMap copy = new MutableFieldMap(this);
        copy.mutable = true;
        return copy;
    }

    @Override
    public final Object put(Object object, Object object2) {
        ensureMutable();
        Charset charset = ProtoInternal.CHARSET;
        // getClass on key and value throws NullPointerException for null, so nulls never enter the
        // map.
        object.getClass();
        object2.getClass();
        return super.put(object, object2);
    }

    @Override
    public final void putAll(Map map) {
        ensureMutable();
        // All entries are checked for nulls before super.putAll runs, so a null anywhere fails the
        // batch before any entry is inserted.
        for (Object next : map.keySet()) {
            Charset charset = ProtoInternal.CHARSET;
            next.getClass();
            map.get(next).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object object) {
        ensureMutable();
        return super.remove(object);
    }
}
