/*
 * Models a CDATA section as a leaf node, printing its core value between a CDATA opening marker
 * from the head call and the closing marker from the tail call.
 */
package unnamed;

import java.io.IOException;

public final class CDataNode extends LeafNode {

    public CDataNode(String text) {
        super(text);
    }

    @Override
    public String nodeName() {
        return "#cdata";
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, OutputSettings out)
            throws IOException {
        accum
                .append("<![CDATA[")
                .append(coreValue());
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, OutputSettings out)
            throws IOException {
        accum.append("]]>");
    }

    /**
     * All three clone methods share one path: they copy through the parent's leaf clone and cast
     * the result back to this type.
     */
    @Override
    public Object clone() {
        return (CDataNode) super.cloneLeaf();
    }

    @Override
    public Node cloneNode() {
        return (CDataNode) super.cloneLeaf();
    }

    @Override
    public LeafNode cloneLeaf() {
        return (CDataNode) super.cloneLeaf();
    }
}
