/*
 * View over a CompactMap's entries, keys or values, chosen by kind: 0 gives entries, 1 gives keys
 * and any other value gives values. Lookups and removals go straight to the backing map's arrays
 * and methods, so changes made through the view change the map.
 */
package unnamed;

import java.util.Map;

public final class MapViewCollection extends ViewCollectionBase {
  public final int kind;
  public final CompactMap map;
  
  public MapViewCollection(CompactMap map, int kind) {
    super(map);
    this.kind = kind;
    this.map = map;
  }

  @Override
  public final Object elementAt(int index) {
    int i = kind;
    CompactMap owner = map;
    switch (i) {
      case 0:
        // A new IndexedMapEntry is built on each call from the map and the slot index.
        return new IndexedMapEntry(owner, index, 0);
      case 1:
        return owner.keys[index];
    }
    return owner.values[index];
  }

  @Override
  public final boolean contains(Object o) {
    int i = kind;
    CompactMap owner = map;
    switch (i) {
      case 0:
        if (o instanceof Map.Entry) {
          Map.Entry entry = (Map.Entry) o;
          Object key = entry.getKey();
          Object value = entry.getValue();
          // An entry matches only if its key is present and the value stored in that slot is
          // equal, so (k, v2) is not found when the map holds (k, v1).
          int index = owner.indexOfKey(HashCodes.hashOf(key), key);
          if (index != -1 && Equality.equal(value, owner.values[index]))
            return true;

        }
        return false;
      case 1:
        return owner.containsKey(o);
    }
    return owner.containsValue(o);
  }

  @Override
  public final boolean remove(Object o) {
    int i = kind;
    CompactMap owner = map;
    switch (i) {
      case 0:
        if (o instanceof Map.Entry) {
          Map.Entry entry = (Map.Entry) o;
          Object key = entry.getKey();
          Object value = entry.getValue();
          int h = HashCodes.hashOf(key);
          int index = owner.indexOfKey(h, key);
          if (index != -1 && Equality.equal(value, owner.values[index])) {
            owner.removeKeyAt(index, h);
            return true;
          } 
        } 
        return false;
      case 1:
        int h = HashCodes.hashOf(o);
        int index = owner.indexOfKey(h, o);
        if (index != -1) {
          owner.removeKeyAt(index, h);
          return true;
        } 
        return false;
    }
    // Value removal finds the value by its hash and removes one matching slot per call.
    int h = HashCodes.hashOf(o);
    int index = owner.indexOfValue(h, o);
    if (index != -1) {
      owner.removeValueAt(index, h);
      return true;
    } 
    return false;
  }
}
