/*
 * Base for read-only random-access lists. Subclasses supply get and size, and every search,
 * comparison, hash and iteration here is built on those two calls by index. The indexed mutators
 * here throw UnsupportedOperationException. Iterators come from listIterator, which hands back one
 * shared empty iterator for an empty list. subList returns this list, the shared empty list, or an
 * ImmutableSubList view onto this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
  /**
   * Shared by every empty list. listIterator hands it out only after checking that the index is 0,
   * since the size is 0.
   */
  public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableArray.EMPTY, 0);

  public ImmutableList(int capacity){
    super(capacity);
  }

  @Override
  public final void add(int index, Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(int index, Collection newElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int copyInto(Object[] dst) {
    int size = size();
    for (int i = 0; i < size; i++) {
      dst[i] = get(i);
    }
    return size;
  }

  @Override
  public final boolean contains(Object object) {
    return indexOf(object) >= 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof List)) {
      return false;
    }

    List<?> that = (List<?>) obj;
    int size = size();
    if (size != that.size()) {
      return false;
    }
    if (that instanceof RandomAccess) {
      // We can avoid the iterator overhead with RandomAccess lists
      for (int i = 0; i < size; i++) {
        Object element = get(i);
        Object other = that.get(i);
        if (element != other && (element == null || !element.equals(other))) {
          return false;
        }
      }
      return true;
    } else {
      ImmutableListIterator i1 = listIterator(0);
      Iterator<?> i2 = that.iterator();
      while (i1.hasNext()) {
        if (!i2.hasNext()) {
          return false;
        }
        Object element = i1.next();
        Object other = i2.next();
        if (element != other && (element == null || !element.equals(other))) {
          return false;
        }
      }
      // Sizes already matched, so this only rejects a list whose iterator yields more elements
      // than its size reported.
      return !i2.hasNext();
    }
  }

  @Override
  public final int hashCode() {
    int size = size();
    int hashCode = 1;
    for (int i = 0; i < size; i++) {
      // Uses the List contract formula, so a one-element list [a] hashes to 31 + a.hashCode(). A
      // null element throws NullPointerException here.
      hashCode = 31 * hashCode + get(i).hashCode();
    }
    return hashCode;
  }

  @Override
  public ImmutableList subList(int fromIndex, int toIndex) {
    FieldUpdaterBase.checkPositionIndexes(fromIndex, toIndex, size());
    // For size 5, subList(1, 3) gives length 2, a view starting at index 1. subList(0, 5) returns
    // this list unchanged, and any from == to returns the shared empty list.
    int length = toIndex - fromIndex;
    if (length == size()) {
      return this;
    } else if (length == 0) {
      return RegularImmutableArray.EMPTY;
    } else {
      return new ImmutableSubList(this, fromIndex, length);
    }
  }

  @Override
  public final int indexOf(Object object) {
    if (object == null) {
      // A null argument is never searched for, so contains(null) is always false.
      return -1;
    }
    for (int i = 0, size = size(); i < size; i++) {
      if (object.equals(get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final Iterator iterator() {
    return listIterator(0);
  }

  @Override
  public final ImmutableListIterator listIterator(int index) {
    // Valid indexes run from 0 to size inclusive. The iterator starts just before the element at
    // index.
    FieldUpdaterBase.checkPositionIndex(index, size());
    return isEmpty() ? EMPTY_ITERATOR : new ImmutableListIterator(this, index);
  }

  @Override
  public final int lastIndexOf(Object object) {
    if (object == null) {
      return -1;
    }
    for (int i = size() - 1; i >= 0; i--) {
      if (object.equals(get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final ListIterator listIterator() {
    return listIterator(0);
  }

  @Override
  public final Object remove(int index) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object set(int index, Object element) {
    throw new UnsupportedOperationException();
  }
}
