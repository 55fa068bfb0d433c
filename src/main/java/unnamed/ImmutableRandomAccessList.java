/*
 * Abstract BaseList that marks itself as supporting fast indexed access through RandomAccess.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableRandomAccessList extends BaseList
    implements RandomAccess {
}
