/*
 * Builds path expressions for a text node by appending "/text()" to its parent's path, or uses
 * "text()" alone when the node has no parent.
 */
package unnamed;

import org.dom4j.Element;

public abstract class TextNodeNavigator extends NodeBase implements ProtoMessageOrBuilder {
    @Override
    public String getPath(Element treeContext) {
        // The context argument is ignored, and the parent's path is built with null.
        Element parent = getParent();
        if (parent != null) {
            return new StringBuffer().append(parent.getPath(null)).append("/text()").toString();
        }
        return "text()";
    }

    @Override
    public String getUniquePath(Element treeContext) {
        Element parent = getParent();
        if (parent != null) {
            return new StringBuffer().append(parent.getUniquePath(null)).append("/text()").toString();
        }
        return "text()";
    }
}
