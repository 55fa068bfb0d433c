/*
 * Integer range node with a mutable start, a fixed end, a parent link and a child map; its
 * constructor rejects a start greater than its end.
 */
package unnamed;

import java.util.HashMap;

public final class IntervalNode {
    public int start;
    public final int end;
    public IntervalNode parent;
    public final HashMap children = new HashMap(0);

    public IntervalNode(final int start, final int end) {
        // Equal bounds pass; start > end calls Checks.fail and then throws.
        if (start > end) {
            Checks.fail();
            throw new NullPointerException();
        } else {
            this.start = start;
            this.end = end;
            this.parent = null;

        }
    }

    @Override
    public final String toString() {
        // Builds text from "Node" and the identity hash, in a builder sized for the hash digits
        // plus four characters.
        int identityHashCode = System.identityHashCode(this);
        int length = String.valueOf(identityHashCode).length();
        return StringHelper.appendIntTo(identityHashCode, "Node", new StringBuilder(length + 4));
    }
}
