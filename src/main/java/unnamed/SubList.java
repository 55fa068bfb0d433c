/*
 * Presents an immutable window over another AbstractImmutableList without copying its elements:
 * offset marks where the window starts in the source and size how many elements it spans.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends AbstractImmutableList implements RandomAccess {
   public final AbstractImmutableList source;
   public final int offset;
   public final int size;

   public SubList(AbstractImmutableList source, int offset, int end) {
      super(0);
      this.source = source;
      this.offset = offset;
      ListCompanion companion = AbstractImmutableList.Companion;
      int sourceSize = source.size();
      companion.getClass();
      ListCompanion.checkRangeBounds(offset, end, sourceSize);
      // end is exclusive: offset 2 and end 5 give a size of 3.
      this.size = end - offset;
   }

   @Override
   public final Object get(int index) {
      ListCompanion companion = AbstractImmutableList.Companion;
      companion.getClass();
      ListCompanion.checkElementIndex(index, this.size);
      // Index 0 maps to source index offset; the check above keeps reads inside this window.
      return this.source.get(this.offset + index);
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      ListCompanion companion = AbstractImmutableList.Companion;
      companion.getClass();
      ListCompanion.checkRangeBounds(fromIndex, toIndex, this.size);
      AbstractImmutableList list = this.source;
      int start = this.offset;
      // A sublist of a window points at the original source with the offsets added, so views never
      // nest: offset 2 with subList(1, 3) gives a window over source indices 3 to 5.
      return new SubList(list, fromIndex + start, toIndex + start);
   }
}
