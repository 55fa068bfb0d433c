/*
 * A live Set view over a backing set that exposes only the elements passing a predicate. Nothing
 * is cached, so every read walks or queries the backing set, and changes made to that set show up
 * immediately. Writes pass through to the backing set. Additions that fail the predicate are
 * rejected, and removals only touch elements that pass it, so elements hidden by the filter are
 * never altered through this view.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteringSet<E> extends AbstractCollection<E> implements Set<E> {
  /**
   * Owned by the caller. Elements that fail the predicate stay stored here but are invisible
   * through the view.
   */
  public final Set<E> unfiltered;
  public final Predicate<? super E> predicate;

  public FilteringSet(Set<E> unfiltered, Predicate<? super E> predicate) {
    this.unfiltered = unfiltered;
    this.predicate = predicate;
  }

  @Override
  public final boolean add(E element) {
    Preconditions.checkArgument(predicate.apply(element));
    return unfiltered.add(element);
  }

  @Override
  public final boolean addAll(Collection<? extends E> collection) {
    // Every element is checked before anything is added. One failing element therefore leaves the
    // backing set untouched, instead of partly filled.
    for (E element : collection) {
      Preconditions.checkArgument(predicate.apply(element));
    }
    return unfiltered.addAll(collection);
  }

  @Override
  public final void clear() {
    // Removes only the elements that pass the filter; random-access lists are compacted in place
    if (unfiltered instanceof RandomAccess && unfiltered instanceof List) {
      List<E> list = (List<E>) unfiltered;
      // Calling getClass on a null predicate throws NullPointerException before the list is
      // modified.
      predicate.getClass();
      // The index to is where the next kept element goes. For [a,B,c,D], where B and D pass the
      // predicate, a stays and to becomes 1. Then c is copied to index 1 and to becomes 2. The
      // tail from index 2 is then cleared, which leaves [a,c].
      int to = 0;
      for (int from = 0; from < list.size(); from++) {
        E element = list.get(from);
        if (!predicate.apply(element)) {
          if (from > to) {
            // If the list rejects set, the rest of the work is given to the helper along with the
            // current to and from positions. The method then returns, skipping the subList clear.
            try {
              list.set(to, element);
            } catch (UnsupportedOperationException | IllegalArgumentException e) {
              Iterables.slowRemoveIfForRemainingElements(list, predicate, to, from);
              return;
            }
          }
          to++;
        }
      }
      list.subList(to, list.size()).clear();
      return;
    }
    // This general path removes passing elements through the iterator, so it relies on the backing
    // set's iterator supporting remove.
    Iterator<E> it = unfiltered.iterator();
    predicate.getClass();
    while (it.hasNext()) {
      if (predicate.apply(it.next())) {
        it.remove();
      }
    }
  }

  @Override
  public final Iterator<E> iterator() {
    Iterator<E> it = unfiltered.iterator();
    // These getClass calls make a null iterator or a null predicate fail here, rather than later
    // inside FilteringIterator.
    it.getClass();
    predicate.getClass();
    return new FilteringIterator<>(it, predicate);
  }

  @Override
  public final boolean contains(Object element) {
    // A backing set may throw ClassCastException or NullPointerException for an incompatible or
    // null argument. Either one counts as not contained.
    unfiltered.getClass();
    boolean found = false;
    try {
      found = unfiltered.contains(element);
    } catch (ClassCastException | NullPointerException e) {
      // a lookup the backing set rejects counts as absent
    }
    if (found) {
      // The unchecked cast happens only after the backing set has confirmed membership, so the
      // predicate sees an element the set actually holds.
      @SuppressWarnings("unchecked")
      E e = (E) element;
      return predicate.apply(e);
    }
    return false;
  }

  @Override
  public final boolean containsAll(Collection<?> collection) {
    // An empty collection returns true. The loop stops at the first element that is missing or
    // hidden.
    for (Object element : collection) {
      if (!contains(element)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean isEmpty() {
    // Stops at the first passing element, so this can return much sooner than a size() == 0 check
    // would.
    Iterator<E> it = unfiltered.iterator();
    Preconditions.checkNotNull(predicate, "predicate");
    while (it.hasNext()) {
      if (predicate.apply(it.next())) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean remove(Object element) {
    // The contains guard means a hidden element is never removed through the view, and the call
    // returns false for it.
    return contains(element) && unfiltered.remove(element);
  }

  @Override
  public final boolean removeAll(Collection<?> collection) {
    boolean changed = false;
    // Only elements that pass the predicate are candidates. With backing set {1,2,3}, a predicate
    // for even numbers, and argument {2,3}, only 2 is removed.
    for (Iterator<E> it = unfiltered.iterator(); it.hasNext(); ) {
      E e = it.next();
      if (predicate.apply(e) && collection.contains(e)) {
        it.remove();
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean retainAll(Collection<?> collection) {
    boolean changed = false;
    // Hidden elements survive even when they are absent from the collection. With backing set
    // {1,2,3}, a predicate for even numbers, and argument {}, only 2 is removed.
    for (Iterator<E> it = unfiltered.iterator(); it.hasNext(); ) {
      E e = it.next();
      if (predicate.apply(e) && !collection.contains(e)) {
        it.remove();
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final int size() {
    // Counts by walking the whole backing set on every call, so the cost grows with the backing
    // set rather than with the filtered size.
    int size = 0;
    for (Iterator<E> it = unfiltered.iterator(); it.hasNext(); ) {
      E e = it.next();
      if (predicate.apply(e)) {
        size++;
      }
    }
    return size;
  }

  @Override
  public final boolean equals(Object object) {
    // The view itself is passed in, so equality is computed against what this view exposes.
    return Sets.equalsImpl(this, object);
  }

  @Override
  public final int hashCode() {
    return Sets.hashCodeImpl(this);
  }

  @Override
  public final Object[] toArray() {
    // create an ArrayList to use ArrayList's toArray
    return Lists.newArrayList(iterator()).toArray();
  }

  @Override
  public final <T> T[] toArray(T[] array) {
    // The filtered elements are first copied into a list. The usual ArrayList rules then decide
    // whether the given array is filled or a new one is allocated.
    return Lists.newArrayList(iterator()).toArray(array);
  }
}
