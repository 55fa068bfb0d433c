/*
 * Tags BaseList subclasses as RandomAccess, so generic list algorithms may use indexed access.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessList extends BaseList implements RandomAccess {}
