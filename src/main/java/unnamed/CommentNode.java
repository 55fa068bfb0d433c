/*
 * Represents an XML comment node for dom4j-style navigation. It holds its text and an optional
 * parent element, which can be set, replaced or given to a clone. Both path methods build on the
 * parent's path with a comment() step, and return a bare comment() when no parent is attached.
 */
package unnamed;

import org.dom4j.Element;

public final class CommentNode extends TextNodeNavigator implements ProtoMarkerInterface {
    public Element parent;
    public String text;

    public CommentNode(String text) {
        this.text = text;
    }

    @Override
    public XmlNode cloneWithParent(Element parent) {
        CommentNode commentNode = new CommentNode(this.text);
        commentNode.parent = parent;
        return commentNode;
    }

    @Override
    public short getNodeType() {
        // 8 is the DOM comment node type.
        return (short) 8;
    }

    @Override
    public Element getParent() {
        return this.parent;
    }

    @Override
    public String getPath(Element context) {
        // The context argument is ignored. With parent path /root/item the result is
        // /root/item/comment(), so sibling comments under one parent share the same path.
        Element parent = this.parent;
        if (parent != null) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(parent.getPath(null));
            stringBuffer.append("/comment()");
            return stringBuffer.toString();
        }
        return "comment()";
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public String getUniquePath(Element context) {
        // Built the same way as getPath but from the parent's unique path. The comment step itself
        // still carries no position index.
        Element parent = this.parent;
        if (parent != null) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(parent.getUniquePath(null));
            stringBuffer.append("/comment()");
            return stringBuffer.toString();
        }
        return "comment()";
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public void setParent(Element parent) {
        this.parent = parent;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean supportsParent() {
        return true;
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(super.toString()).append(" [Comment: \"").append(this.text).append("\"]");
        return stringBuffer.toString();
    }
}
