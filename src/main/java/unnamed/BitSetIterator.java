/*
 * Iterates over the indices of set bits in a wrapped BitSet in ascending order. nextIndex holds
 * the next index to return, and -1 means the bits are used up.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.PrimitiveIterator;

public final class BitSetIterator implements PrimitiveIterator.OfInt {
   public final BitSetWrapper bits;
   public int nextIndex;

   public BitSetIterator(BitSetWrapper holder) {
      this.bits = holder;
      // An empty set starts at -1, so hasNext is false at once. Otherwise the search for the
      // lowest set bit starts at index 0.
      int first = holder.bitSet.isEmpty()
              ? -1
              : holder.bitSet.nextSetBit(0);
      this.nextIndex = first;
   }

   @Override
   public final boolean hasNext() {
      return this.nextIndex != -1;
   }

   @Override
   public final int nextInt() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         int current = this.nextIndex;
         // The following set bit is found before the current one is returned. nextSetBit gives -1
         // when none remain, which ends the iteration: for bits {2, 5} the iterator returns 2,
         // then 5, then stops.
         this.nextIndex = this.bits.bitSet.nextSetBit(current + 1);
         return current;
      }
   }

   @Override
   public final Integer next() {
      return (Integer)this.nextInt();
   }
}
