/*
 * Pairs a ValueNode with an int index; the constructor takes the node first, then the index.
 */
package unnamed;

public final class IndexedValue {
    public final int index;
    public final ValueNode value;

    public IndexedValue(ValueNode valueNode, int i) {
        this.index = i;
        this.value = valueNode;
    }
}
