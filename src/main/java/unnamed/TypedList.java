/*
 * Interface extending the raw List type with no added members.
 */
package unnamed;

import java.util.List;

public interface TypedList extends List {
}
