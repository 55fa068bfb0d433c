/*
 * Abstract node in a tree of timed elements. Each node has a type id, a start and end time in
 * microseconds, a parent and child nodes. Subclasses write themselves to a byte array for a given
 * time and supply the text that toString returns.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;

public abstract class ElementNode {
    public int type;
    public long startUs;
    public long endUs;
    public ElementNode parent;
    public final ArrayList children = new ArrayList();

    public abstract void writeTo(long timeUs, ParsableByteArray output);

    /**
     * Linear scan that returns the first child whose type equals id. Returns null when no child
     * matches, including when the list is empty.
     */
    public final ElementNode findChild(int id) {
        ArrayList children = this.children;
        if (children != null) {
            for (Object child : children) {
                ElementNode input = (ElementNode) child;
                if (input.type == id) {
                    return input;
                }
            }
        }

        return null;
    }

    public abstract String describe();

    @Override
    public final String toString() {
        return describe();
    }
}
