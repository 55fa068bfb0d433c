/*
 * Holds a name and the list given with it; the list is kept as passed, so later changes made by
 * the caller show through items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedItemList {
    public static final int DEFAULT_FLAGS = 0;
    public final String name;
    public final List items;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public NamedItemList(String name, List list) {
        this.name = name;
        this.items = list;
    }
}
