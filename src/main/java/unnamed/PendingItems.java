/*
 * Shared static LinkedHashSet; iteration follows insertion order and duplicates are ignored.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class PendingItems {
    public static final LinkedHashSet items = new LinkedHashSet();
}
