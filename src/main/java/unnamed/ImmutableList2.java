/*
 * Combines List and RandomAccess with fromIndex, which returns another ImmutableList2.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ImmutableList2 extends List, RandomAccess {
    ImmutableList2 fromIndex(int i);
}
