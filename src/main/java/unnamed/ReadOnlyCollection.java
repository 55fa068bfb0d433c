/*
 * Base for read-only collections whose subclasses supply size, iteration and element copying. Each
 * mutator throws UnsupportedOperationException whatever synthId is. The typed toArray uses synthId
 * to pick one of three groups of backing-array, offset and copy methods. When the caller's array
 * is too short, it copies a range straight from the backing array if there is one. Otherwise it
 * allocates a new array of the caller's component type and has the subclass fill it.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ReadOnlyCollection<E> extends AbstractCollection<E> implements Serializable {
   /**
    * Zero-length seeds for toArray(), one per id group. For an empty collection the seed itself is
    * returned, so every empty result within a group is the same instance.
    */
   public static final Object[] EMPTY_ARRAY_FIRST = new Object[0];
   public static final Object[] EMPTY_ARRAY_SECOND = new Object[0];
   public static final Object[] EMPTY_ARRAY_THIRD = new Object[0];
   /**
    * Selects the toArray group: 0 uses the first group, 1 the second, and any other value the
    * third.
    */
   public final int synthId;

   public ReadOnlyCollection(int id) {
      this.synthId = id;
   }

   public abstract Object[] getBackingArray();

   public abstract int getEndOffset();

   public abstract int getStartOffset();

   /**
    * Every branch throws, so these final methods never let the contents change, and the same holds
    * for each mutator below.
    */
   @Override
   public final boolean add(E element) {
      switch(this.synthId) {
      case 0:
         throw new UnsupportedOperationException();
      case 1:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final boolean addAll(Collection<? extends E> collection) {
      switch(this.synthId) {
      case 0:
         throw new UnsupportedOperationException();
      case 1:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final void clear() {
      switch(this.synthId) {
      case 0:
         throw new UnsupportedOperationException();
      case 1:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   /**
    * Writes the elements into items from index 0. toArray ignores the returned int.
    */
   public abstract int copyItemsFirst(Object[] items);

   public int getSecondEndOffset() {
      throw new UnsupportedOperationException();
   }

   /**
    * The second and third backing arrays default to null, so toArray never reaches the offset
    * methods that throw here. Subclasses must override those methods only when they return a
    * backing array.
    */
   public Object[] getThirdBackingArray() {
      return null;
   }

   /**
    * Serves as the start offset for both the second and third groups. It throws for any id, so it
    * must be overridden wherever a second or third backing array is returned.
    */
   public int getFirstOffset() {
      switch(this.synthId) {
      case 1:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   public int getThirdEndOffset() {
      throw new UnsupportedOperationException();
   }

   public Object[] getSecondBackingArray() {
      return null;
   }

   public abstract int copyItemsSecond(Object[] items);

   public abstract int copyItemsThird(Object[] items);

   @Override
   public final boolean remove(Object object) {
      switch(this.synthId) {
      case 0:
         throw new UnsupportedOperationException();
      case 1:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final boolean removeAll(Collection<?> collection) {
      switch(this.synthId) {
      case 0:
         throw new UnsupportedOperationException();
      case 1:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final boolean retainAll(Collection<?> collection) {
      switch(this.synthId) {
      case 0:
         throw new UnsupportedOperationException();
      case 1:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final Spliterator<E> spliterator() {
      switch(this.synthId) {
      case 0:
         return Spliterators.spliterator(this, 1296);
      case 1:
         return Spliterators.spliterator(this, 1296);
      default:
         return Spliterators.spliterator(this, 1296);
      }
   }

   @Override
   public final <T> T[] toArray(T[] array) {
      switch(this.synthId) {
      case 0: {
         Objects.requireNonNull(array);
         int size = this.size();
         int length = array.length;
         if (length < size) {
            Object[] backing = this.getBackingArray();
            if (backing != null) {
               // Copies from the start offset up to the exclusive end offset into a new array of
               // the caller's runtime type, for example String[] when a String[] was passed.
               return (T[]) Arrays.copyOfRange(backing, this.getStartOffset(), this.getEndOffset(), array.getClass());
            }
            // Shrinking to length 0 first means the next copy carries over none of the caller's
            // elements. For example, length 2 and size 5 gives an empty array and then five nulls
            // of the same component type.
            if (length != 0) {
               array = Arrays.copyOf(array, 0);
            }
            array = Arrays.copyOf(array, size);
         } else if (length > size) {
            // Only the slot just past the last element is cleared. With length 10 and size 3,
            // index 3 becomes null and indices 4 to 9 keep their values. When length equals size,
            // neither branch runs.
            array[size] = null;
         }
         // The subclass fills the first size slots of the chosen array, and its returned count is
         // discarded.
         this.copyItemsFirst(array);
         return array;
      }
      case 1: {
         Objects.requireNonNull(array);
         int size = this.size();
         int length = array.length;
         if (length < size) {
            Object[] backing = this.getSecondBackingArray();
            if (backing != null) {
               return (T[]) Arrays.copyOfRange(backing, this.getFirstOffset(), this.getSecondEndOffset(), array.getClass());
            }
            if (length != 0) {
               array = Arrays.copyOf(array, 0);
            }
            array = Arrays.copyOf(array, size);
         } else if (length > size) {
            array[size] = null;
         }
         this.copyItemsSecond(array);
         return array;
      }
      default: {
         Objects.requireNonNull(array);
         int size = this.size();
         int length = array.length;
         if (length < size) {
            Object[] backing = this.getThirdBackingArray();
            if (backing != null) {
               return (T[]) Arrays.copyOfRange(backing, this.getFirstOffset(), this.getThirdEndOffset(), array.getClass());
            }
            if (length != 0) {
               array = Arrays.copyOf(array, 0);
            }
            array = Arrays.copyOf(array, size);
         } else if (length > size) {
            array[size] = null;
         }
         this.copyItemsThird(array);
         return array;
      }
      }
   }

   @Override
   public final Object[] toArray() {
      switch(this.synthId) {
      case 0:
         // A zero-length Object[] seed makes toArray allocate a fresh Object[] of exactly size
         // elements whenever the collection is non-empty.
         return this.toArray(EMPTY_ARRAY_FIRST);
      case 1:
         return this.toArray(EMPTY_ARRAY_SECOND);
      default:
         return this.toArray(EMPTY_ARRAY_THIRD);
      }
   }
}
