/*
 * Represents an XML entity reference inside a dom4j tree by keeping the entity name, its
 * replacement text and a parent element that can be changed. getStringValue renders the reference
 * as "&name;", while getText returns the stored replacement text. Both path methods build on the
 * parent's path. withParent binds a fresh copy to the new parent and leaves this node as it was.
 */
package unnamed;

import org.dom4j.Element;

public final class EntityReferenceNode extends NodeBase implements NodeWithParent {
    public Element parent;
    public final String name;
    public final String text;

    public EntityReferenceNode(String str, String str2) {
        this.name = str;
        this.text = str2;
    }

    @Override
    public final Node withParent(Element element) {
        // The copy gets the same name and text; only the copy receives the new parent.
        EntityReferenceNode entityReferenceNode = new EntityReferenceNode(this.name, this.text);
        entityReferenceNode.parent = element;
        return entityReferenceNode;
    }

    @Override
    public final short getNodeType() {
        // 5 is the DOM node type code for an entity reference.
        return (short) 5;
    }

    @Override
    public final Element getParent() {
        return this.parent;
    }

    @Override
    public final String getPath(Element element) {
        // The element argument is ignored. With no parent the path is the relative "text()"; with
        // a parent whose path is "/doc/p" the result is "/doc/p/text()".
        if (this.parent == null) {
            return "text()";
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(this.parent.getPath(null));
        stringBuffer.append("/text()");
        return stringBuffer.toString();
    }

    @Override
    public final String getStringValue() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("&");
        stringBuffer.append(this.name);
        stringBuffer.append(";");
        return stringBuffer.toString();
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final String getUniquePath(Element element) {
        // Works like getPath but builds on the parent's unique path, so a parent at "/doc/p[2]"
        // gives "/doc/p[2]/text()".
        if (this.parent == null) {
            return "text()";
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(this.parent.getUniquePath(null));
        stringBuffer.append("/text()");
        return stringBuffer.toString();
    }

    @Override
    public final boolean isReadOnly() {
        return false;
    }

    @Override
    public final void setParent(Element element) {
        this.parent = element;
    }

    @Override
    public final boolean supportsParent() {
        return true;
    }

    @Override
    public final String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(super.toString());
        stringBuffer.append(" [Entity: &");
        stringBuffer.append(this.name);
        stringBuffer.append(";]");
        return stringBuffer.toString();
    }
}
