/*
 * A stateless function that maps an OwnedItem to its owner field. The shared INSTANCE can be
 * reused everywhere.
 */
package unnamed;

import java.util.function.Function;

public final class ItemOwnerExtractor implements Function
{
    public static final ItemOwnerExtractor INSTANCE = new ItemOwnerExtractor();

    @Override
    public final Object apply(Object item) {
        return ((OwnedItem) item).owner;
    }

}
