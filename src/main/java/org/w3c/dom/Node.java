/*
 * Declares a DOM-style node contract: name, type, value and namespace parts, access to parent,
 * first child, child list, attributes and owning document, and appending or removing children.
 */
package org.w3c.dom;

import unnamed.AttributeMap;
import unnamed.ChildNodeList;
import unnamed.XmlDocument;

public interface Node {
    String getNodeName();

    short getNodeType();

    Node getParentNode();

    Node getFirstChild();

    ChildNodeList getChildNodes();

    String getNamespaceURI();

    String getPrefix();

    AttributeMap getAttributes();

    String getNodeValue();

    String getLocalName();

    XmlDocument getOwnerDocument();

    Node removeChild(Node oldChild);

    Node appendChild(Node newChild);
}
