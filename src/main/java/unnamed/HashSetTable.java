/*
 * Holds objects in an open-addressing hash table with linear probing: add places each object at
 * its spread hash slot or the next free slot after it, ignores an object equal to one already
 * present, and doubles the table once count reaches threshold. removeAt deletes a slot by shifting
 * later entries back, so a probe run never contains a gap before the entries that belong to it.
 * The table, count, mask and threshold fields are also read and written by the other methods
 * through their own index arithmetic.
 */
package unnamed;

public final class HashSetTable {
   public Object[] table;
   public int count;
   public int mask;
   public int threshold;

   public final void add(mm0 resource) {
      Object[] t = this.table;
      // add and removeAt expect the table length to be a power of two with mask one less, so & m
      // wraps an index, and at least one empty slot, since probing stops only at null or at an
      // equal object.
      int m = this.mask;
      // Fibonacci hashing spreads the hash code before masking
      int hash = resource.hashCode() * -1640531527;
      // Folding the high half into the low half lets the mask use bits from the whole product, not
      // only its lowest bits.
      int pos = (hash ^ hash >>> 16) & m;
      Object n = t[pos];
      probe: {
         if (n != null) {
            if (n.equals(resource)) {
               return;
            }

            Object o;
            do {
               // Steps to the next slot with wraparound: with mask 7, slot 7 is followed by slot
               // 0.
               pos = pos + 1 & m;
               o = t[pos];
               if (o == null) {
                  break probe;
               }
            } while(!o.equals(resource));

            return;
         }
      }

      t[pos] = resource;
      int newCount = this.count + 1;
      this.count = newCount;
      // Doubles capacity at the threshold: a 16-slot table has threshold 12, and the twelfth entry
      // grows it to 32 slots with a new threshold of 24.
      if (newCount >= this.threshold) {
         Object[] oldTable = this.table;
         int index = oldTable.length;
         int newCapacity = index << 1;
         m = newCapacity - 1;
         Object[] newTable = new Object[newCapacity];
         // Counts down the entries still to move while walking the old table from its end and
         // skipping empty slots, so the loop stops after exactly newCount entries are rehashed.
         int remaining = newCount;

         while(true) {
            int next = remaining - 1;
            if (remaining == 0) {
               break;
            }

            Object entry;
            do {
               --index;
               entry = oldTable[index];
            } while(entry == null);

            int entryHash = entry.hashCode() * -1640531527;
            // Each entry is rehashed with the new mask, since its home slot can differ in the
            // larger table.
            pos = (entryHash ^ entryHash >>> 16) & m;
            if (newTable[pos] != null) {
               do {
                  ++pos;
                  pos &= m;
               } while(newTable[pos] != null);
            }

            newTable[pos] = oldTable[index];
            remaining = next;
         }

         this.mask = m;
         this.threshold = (int)((float)newCapacity * 0.75F);
         this.table = newTable;
      }

   }

   public final void grow() {
      Object[] oldTable = this.table;
      int length = oldTable.length;
      int headLength = length - this.mask;
      int newCapacity = length << 1;
      if (newCapacity >= 0) {
         Object[] newTable = new Object[newCapacity];
         System.arraycopy(oldTable, this.mask, newTable, 0, headLength);
         System.arraycopy(this.table, 0, newTable, headLength, this.mask);
         this.table = newTable;
         this.mask = 0;
         this.count = length;
         this.threshold = newCapacity - 1;
         return;
      }

      ErrorHelper.fail("Max array capacity exceeded");
   }

   public final void removeAt(Object[] t, int head, int mask) {
      // Starts with a hole at head and scans forward; an entry may move into the hole only if its
      // home slot does not lie cyclically between the hole and its current slot, since moving it
      // otherwise would place it before its home.
      --this.count;

      while(true) {
         int next = head + 1;

         while(true) {
            next &= mask;
            Object entry = t[next];
            if (entry == null) {
               // An empty slot ends the probe run, so clearing the current hole is enough.
               t[head] = null;
               return;
            }

            int hash = entry.hashCode() * -1640531527;
            int home = (hash ^ hash >>> 16) & mask;
            // Example with mask 7: for head 2 and next 4, an entry with home 1 moves and one with
            // home 3 stays; wrapped, for head 6 and next 1, home 5 moves and home 0 stays.
            if (head <= next ? head >= home || home > next : head >= home && home > next) {
               t[head] = entry;
               head = next;
               break;
            }

            ++next;
         }
      }
   }

   public final void removeFirst(int size) {
      if (size <= 0) {
         return;
      }

      if (size <= this.size()) {
         int tail = this.count;
         int start;
         if (size < tail) {
            start = tail - size;
         } else {
            start = 0;
         }

         int index = start;

         while(true) {
            tail = this.count;
            if (index >= tail) {
               int removed = tail - start;
               size -= removed;
               this.count = tail - removed;
               if (size > 0) {
                  int length = this.table.length;
                  this.count = length;
                  int wrapStart = length - size;
                  index = wrapStart;

                  while(index < this.count) {
                     this.table[index] = null;
                     ++index;
                  }

                  this.count = wrapStart;
               }

               return;
            }

            this.table[index] = null;
            ++index;
         }
      } else {
         throw new ArrayIndexOutOfBoundsException();
      }
   }

   public final void removeLast(int size) {
      if (size <= 0) {
         return;
      }

      if (size <= this.size()) {
         int end = this.table.length;
         int head = this.mask;
         if (size < end - head) {
            end = head + size;
         }

         int index = head;

         while(index < end) {
            this.table[index] = null;
            ++index;
         }

         int removed = end - this.mask;
         int remaining = size - removed;
         this.mask = (this.mask + removed) & this.threshold;
         if (remaining <= 0) {
            return;
         }

         index = 0;

         while(index < remaining) {
            this.table[index] = null;
            ++index;
         }

         this.mask = remaining;
      } else {
         throw new ArrayIndexOutOfBoundsException();
      }
   }

   public final int size() {
      return this.threshold & this.count - this.mask;
   }
}
