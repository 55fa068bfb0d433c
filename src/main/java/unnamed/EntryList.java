/*
 * Read-only list view that shows the key-value pairs of an ImmutableEntrySet as map entries, read
 * from its flat array of alternating keys and values.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryList extends IndexedImmutableList {
   public final ImmutableEntrySet source;

   public EntryList(ImmutableEntrySet source) {
      super(1);
      this.source = source;
   }

   @Override
   public  Object get(int index) {
      ImmutableEntrySet source = this.source;
      IndexChecks.checkElementIndex(index, source.count);
      Object[] obj = source.entries;
      // Entry i sits in slots 2i and 2i+1. For example, index 3 reads the key at 6 and the value
      // at 7.
      index = index << 1;
      Object key = obj[index];
      // A null key or value throws NullPointerException.
      Objects.requireNonNull(key);
      Object content2 = obj[index | 1];
      Objects.requireNonNull(content2);
      return new AbstractMap.SimpleImmutableEntry(key, content2);
   }

   @Override
   public final int size() {
      return source.count;
   }
}
