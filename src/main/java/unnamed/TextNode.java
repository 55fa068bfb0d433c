/*
 * A dom4j text node holding a string and an optional parent element, both changeable at any time.
 * The kind constructor argument is ignored.
 */
package unnamed;

import org.dom4j.Element;

public final class TextNode extends TextNodeNavigator implements ContractMarker {
    public Element parent;
    public String text;

    public TextNode(String text, int kind) {
        this.text = text;
    }

    @Override
    public final Node copyWithParent(Element newParent) {
        // The copy shares only the text and is linked to the given parent; the original keeps its
        // own parent.
        TextNode copy = new TextNode(this.text, 0);
        copy.parent = newParent;
        return copy;
    }

    @Override
    public final short getNodeType() {
        // 3 is the text-node type code used by DOM and dom4j.
        return 3;
    }

    @Override
    public final Element getParent() {
        return this.parent;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean isReadOnly() {
        return false;
    }

    @Override
    public final void setParent(Element parent) {
        this.parent = parent;
    }

    @Override
    public final void setText(String value) {
        this.text = value;
    }

    @Override
    public final boolean supportsParent() {
        return true;
    }

    @Override
    public final String toString() {
        return super.toString() + " [Text: \"" + this.text + "\"]";
    }
}
