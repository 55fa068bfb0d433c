/*
 * Marks AbstractList2 subclasses as RandomAccess and RandomAccessMarker without adding any
 * members.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList
        extends AbstractList2
        implements RandomAccess, RandomAccessMarker {

}
