/*
 * Leaf node named "#data" whose outer HTML is its core value written as is, with an empty tail.
 * clone and copy both delegate to the parent copy and cast the result, and toString returns the
 * outer HTML.
 */
package unnamed;

import java.io.IOException;

/**
 * A node holding raw data, named "#data".
 */
public final class DataNode extends LeafNode {
	
	public DataNode()
	{
		super();
	}
	
    @Override
    public final Object clone() {
        return (DataNode) super.copy();
    }

    @Override
    public final Node copy() {
        return (DataNode) super.copy();
    }

    @Override
    public final String nodeName() {
        return "#data";
    }

    @Override
    public final void appendOuterHtmlHead(Appendable accum, int depth, OutputSettings out) throws IOException {
        accum.append(coreValue());
    }

    @Override
    public final void appendOuterHtmlTail(Appendable accum, int depth, OutputSettings out) {
    }

    @Override
    public final String toString() {
        return outerHtml();
    }
}
