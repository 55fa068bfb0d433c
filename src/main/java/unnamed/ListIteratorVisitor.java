/*
 * Single-method callback that is handed a ListIterator.
 */
package unnamed;

import java.util.ListIterator;

public interface ListIteratorVisitor {

    void visit(ListIterator listIterator);
}
