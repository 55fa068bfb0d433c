/*
 * Accumulates key/value pairs in one flat array, with pair i's key at index 2i and its value at
 * 2i+1. build hands the array and the pair count to PackedImmutableMap.create. A recorded
 * buildError is thrown before create and checked again afterwards, since create receives this
 * builder.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class MapBuilder {
   public Object[] entries;
   public int size;
   public BuildErrorHolder buildError;

   public MapBuilder() {
      this.entries = new Object[8];
      this.size = 0;
   }

   public final void put(Object key, Object value) {
      // size counts pairs, so with size 3 the key lands at index 6 and the value at index 7.
      ensureCapacity(this.size + 1);
      ViewProperty.checkKeyValue(key, value);
      Object[] buf = this.entries;
      int listSize = this.size;
      int keyIndex = listSize + listSize;
      buf[keyIndex] = key;
      buf[keyIndex + 1] = value;
      this.size = listSize + 1;
   }

   public final void putAll(Map map) {
      Set entrySetOfMap = map.entrySet();
      // Room for all incoming entries is reserved once up front; each entry still goes through put
      // and its key/value check.
      if (entrySetOfMap != null) {
         ensureCapacity(entrySetOfMap.size() + this.size);
      }

      for (Map.Entry entry : (Set<Map.Entry>) entrySetOfMap) {
         put(entry.getKey(), entry.getValue());
      }
   }

   public final PackedImmutableMap build() {
      if (this.buildError != null) {
         throw this.buildError.createException();
      } else {
         PackedImmutableMap map = PackedImmutableMap.create(this.size, this.entries, this);
         if (this.buildError != null) {
            throw this.buildError.createException();
         } else {
            return map;
         }
      }
   }

   public final void ensureCapacity(int minCapacity) {
      // minCapacity counts pairs, so the array needs twice as many slots.
      int requiredArrayLength = minCapacity + minCapacity;
      Object[] current = this.entries;
      int currentLength = current.length;
      if (requiredArrayLength > currentLength) {
         // Grows by about 1.5x, so 8 slots become 13. If that is still too few, the next power of
         // two at or above the need is used: needing 40 gives highestOneBit(39) = 32, doubled to
         // 64.
         int newCapacity = currentLength + (currentLength >> 1) + 1;
         if (newCapacity < requiredArrayLength) {
            int highestBit = Integer.highestOneBit(requiredArrayLength - 1);
            newCapacity = highestBit + highestBit;
         }

         // A growth step that overflows int turns negative and is clamped to Integer.MAX_VALUE.
         if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
         }

         this.entries = Arrays.copyOf(current, newCapacity);
      }
   }
}
