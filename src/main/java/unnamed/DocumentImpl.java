/*
 * In-memory XML document: an ordered content list of nodes holding at most one root element, plus
 * a doctype, a name, an encoding and an entity resolver. contentList creates the list lazily and
 * seeds it with the root element. add and addNode attach nodes and refuse nodes owned by another
 * document. setContent rebuilds the content from a list and clones nodes that belong elsewhere.
 * write and asXML serialize through XmlWriter using the document's encoding.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.IllegalAddException;
import org.xml.sax.EntityResolver;

/**
 * <p>
 * <code>DocumentImpl</code> implements the dom4j Document interface.
 * </p>
 * 
 */
public final class DocumentImpl extends AbstractNode implements Document
{
    /**
     * A shared empty list and its iterator, built once in the static block.
     */
    public static final List emptyList;
    public static final Iterator emptyIterator;

    /** document type declaration */
    public DocType docType = null;
    /** document root Element */
    public Element rootElement = null;
    /** factory where elements and qnames are created. */
    public DocumentFactory factory;
    /** document content */
    public ArrayList content;

    /**
     * Marked transient, so Java serialization does not write it.
     */
    public transient EntityResolver entityResolver;
    /** name of this document */
    public String name;
    /** Content Encoding of this document */
    public String xmlEncoding;

    static
    {

        emptyList = Collections.EMPTY_LIST;
        emptyIterator = emptyList.iterator();
    }

    public DocumentImpl()
    {
    }

    /**
     * removeNode clears rootElement first when the element is the root, so in that case the
     * remaining content is kept. element.setDocument(null) runs whether or not the element was
     * found.
     */
    @Override
    public final boolean remove(Element element)
    {
        boolean answer = removeNode(element);

        // clear the content when a node was removed while a root element is still set
        if ((rootElement != null) && answer)
        {
            clearContent();
        }
            element.setDocument(null);

        return answer;
    }

    @Override
    public final void accept(NodeVisitor visitor)
    {
        throw null;
    }

    @Override
    public final DocumentFactory getDocumentFactory()
    {
        return factory;
    }

    @Override
    public final Document getDocument()
    {
        return this;
    }

    /**
     * A document is the root of every path, so both path forms are "/" whatever the context.
     */
    @Override
    public final String getPath(org.dom4j.Element context)
    {
        return "/";
    }

    @Override
    public final String getStringValue()
    {
        // Returns an empty string when there is no root element.
        return (rootElement != null) ? rootElement.getStringValue() : "";
    }

    @Override
    public final String getUniquePath(org.dom4j.Element context)
    {
        return "/";
    }

    @Override
    public final String getXMLEncoding()
    {
        return xmlEncoding;
    }

    /**
    * <p>
    * Inserts the node at the given index of the content.
    * </p>
    */
    @Override
    public final void insertNode(int index, Node node)
    {
        Document doc = node.getDocument();

        // A node with no document, or already in this one, may be inserted. A node owned by
        // another document is refused, so a node never belongs to two documents.
        if ((doc != null) && (doc != this))
        {
            String message = "The Node already has an existing document: " + doc;
            throw new IllegalAddException(this, node, message);
        }
        // contentList() creates the list on first use. The index must be in 0..size, or ArrayList
        // throws IndexOutOfBoundsException.
        contentList().add(index, node);
        node.setDocument(this);
    }

    /**
    * <p>
    * This clears the content of this document.
    * </p>
    */
    @Override
    public final void clearContent()
    {
        // Setting content to null rather than to an empty list lets contentList() rebuild it later
        // from rootElement. rootElement is nulled so the old root is not re-added.
        contentRemoved();
        content = null;
        rootElement = null;
    }

    /**
    * Clones this document together with its content.
    */
    @Override
    public final Object clone()
    {
        // The copy's root and content are reset so that appendContent starts from an empty list
        // rather than this document's list.
        DocumentImpl clonedDoc = (DocumentImpl) super.clone();

        clonedDoc.rootElement = null;
        clonedDoc.content = null;

        clonedDoc.appendContent(this);
        return clonedDoc;
    }

    @Override
    public final void addNode(Node node)
    {
        // Null nodes are ignored.
        if (node != null)
        {
            Document doc = node.getDocument();

            if ((doc != null) && (doc != this))
            {
                String message = "The Node already has an existing document: " + doc;
                throw new IllegalAddException(this, node, message);
            }
            // addNode does not set rootElement; add(Element) sets it after calling this method.
            contentList().add(node);
            node.setDocument(this);
        }
    }

    /**
     * attach and detach only change the node's document link and leave the content list untouched.
     */
    @Override
    public final void attach(Node node)
    {
        if (node != null)
        {
            node.setDocument(this);

        }
    }

    @Override
    public final void detach(Node node)
    {
        if (node != null)
        {
            node.setDocument(null);
        }
    }

    /**
     * Returns the content list, creating it with the root element when needed.
     */
    @Override
    public final List contentList()
    {
        // The list starts with capacity 5. The root element, if set, is added first, so a document
        // set up only through rootElement still lists its root.
        if (content == null)
        {
            content = new ArrayList(5);

            if (rootElement != null)
            {
                content.add(rootElement);
            }
        }
        return content;
    }

    @Override
    public final boolean removeNode(Node node)
    {
        // The root is cleared even if the node then turns out not to be in the content list.
        if (node == rootElement)
        {
            rootElement = null;
        }

        // The node is detached only when it was actually in the list.
        if (contentList().remove(node))
        {
            this.detach(node);
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final Node asXPathResult(org.dom4j.Element parent)
    {
        return this;
    }

    @Override
    public final void normalize()
    {
        // Only the root element's subtree is normalized; other content is left as it is.
        if (rootElement != null)
        {
            rootElement.normalize();
        }
    }

    @Override
    public final DocType getDocType()
    {
        return docType;
    }

    /** Node type of a document. */
    @Override
    public final short getNodeType()
    {
        return 9;
    }

    @Override
    public final org.dom4j.Element getRootElement()
    {
        return rootElement;
    }

    /**
     * Scans the content in order and returns the first processing instruction whose target equals
     * the argument, or null if none does. equals is called on target, so target must not be null.
     */
    @Override
    public final ProcessingInstruction processingInstruction(String target)
    {
        List list = contentList();

        for (int i = 0, size = list.size(); i < size; i++)
        {
            Object o = list.get(i);

            if (o instanceof ProcessingInstruction)
            {
                ProcessingInstruction pi = (ProcessingInstruction) o;

                if (target.equals(((ProcessingInstructionBase) pi).target))
                {
                    return pi;
                }
            }
        }
        return null;
    }

    @Override
    public final Element addElement(String name)
    {
        Element newElement = factory.createElement(name);
        // The factory creates the element before add runs, and add throws IllegalAddException if a
        // root already exists.
        this.add(newElement);
        return newElement;
    }

    /**
     * Collects every processing instruction in document order into a list made by
     * createResultList.
     */
    @Override
    public final List processingInstructions()
    {
        List list = contentList();
        NodeList answer = createResultList();

        for (int i = 0, size = list.size(); i < size; i++)
        {
            Object object = list.get(i);

            if (object instanceof ProcessingInstruction)
            {
                answer.add(object);
            }
        }
        return answer;
    }

    @Override
    public final List processingInstructions(String target)
    {
        List list = contentList();
        NodeList answer = createResultList();

        for (int i = 0, size = list.size(); i < size; i++)
        {
            Object o = list.get(i);

            if (o instanceof ProcessingInstruction)
            {
                ProcessingInstruction pi = (ProcessingInstruction) o;

                if (target.equals(((ProcessingInstructionBase) pi).target))
                {
                    answer.add(pi);
                }
            }
        }
        return answer;
    }

    /**
     * Removes only the first matching instruction, through the iterator, and returns whether one
     * was found.
     */
    @Override
    public final boolean removeProcessingInstruction(String target)
    {
        List list = contentList();
        Iterator iter = list.iterator();

        while (iter.hasNext())
        {
            Object o = iter.next();

            if (o instanceof ProcessingInstruction)
            {
                ProcessingInstruction pi = (ProcessingInstruction) o;

                if (target.equals(((ProcessingInstructionBase) pi).target))
                {
                    iter.remove();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setContent(List content)
    {
        rootElement = null;
        contentRemoved();

        // use the list behind a content view directly
        if (content instanceof BackedContentList)
        {
            content = ((BackedContentList) content).backingList;
        }

        // A null list leaves the document empty, with no root.
        if (content == null)
        {
            this.content = null;
            return;
        }

        int size = content.size();

        ArrayList newContentList = new ArrayList(size);

        for (int i = 0; i < size; i++)
        {
            Object obj = content.get(i);

            // Items that are not Nodes are skipped.
            if (obj instanceof Node)
            {
                Node node = (Node) obj;

                Document document = node.getDocument();

                if (document != null && document != this)
                {
                    // Nodes owned by another document are cloned, so the source document keeps its
                    // own copy.
                    node = (Node) node.clone();
                }

                if (node instanceof org.dom4j.Element)
                {
                    // Only one element may appear. A second one raises IllegalAddException after
                    // rootElement has already been set to the first.
                    if (rootElement != null)
                    {
                        throw new IllegalAddException(
                                "A document may only contain one root element: " + content);
                    }
                    else
                    {
                        rootElement = (Element) node;
                    }
                }
                newContentList.add(node);
                this.attach(node);
            }
        }
        // The new list replaces content only after every item has been processed.
        this.content = newContentList;
    }

    @Override
    public final void setRootElement(Element rootElement)
    {
        // clearContent drops all other content too, so the document ends up holding only the new
        // root; passing null leaves the document empty.
        clearContent();
        if (rootElement != null)
        {
            addNode(rootElement);

            // addNode does not set rootElement, hence the explicit assignment.
            this.rootElement = rootElement;
            rootElement.setDocument(this);
        }
    }

    @Override
    public final void setDocType(DocType docType)
    {
        this.docType = docType;
    }

    @Override
    public final void setEntityResolver(EntityResolver entityResolver)
    {
        this.entityResolver = entityResolver;
    }

    @Override
    public final EntityResolver getEntityResolver()
    {
        return entityResolver;
    }

    @Override
    public final void setName(String name)
    {        
        this.name = name;
    }

    @Override
    public final String getName()
    {
        return name;
    }

    @Override
    public final void setXMLEncoding(String enc)
    {
        xmlEncoding = enc;
    }

    @Override
    public final String toString()
    {
        return super.toString() + " [Document: name " + getName() + "]";
    }


    @Override
    public final void write(Writer writer) throws IOException {
        OutputFormat format = new OutputFormat();
        // Uses the default OutputFormat, replacing its encoding only when the document has one
        // set.
        String enc = getXMLEncoding();
        if (enc != null) {
            format.encoding = enc;
        }
        (new XmlWriter(writer, format)).write(this);
    }

    @Override
    public final String asXML() {
        OutputFormat format = new OutputFormat();
        String enc = getXMLEncoding();
        if (enc != null) {
            format.encoding = enc;
        }

        // An IOException from XmlWriter becomes a RuntimeException that carries only its message,
        // not the cause.
        try {
            StringWriter out = new StringWriter();
            XmlWriter writer = new XmlWriter(out, format);
            writer.write(this);
            // Flushing ensures all output has reached the StringWriter before it is read.
            writer.out.flush();
            return out.toString();
        } catch (IOException e) {
            throw new RuntimeException("IOException while generating textual representation: " + e.getMessage());
        }
    }

    @Override
    public final Document addProcessingInstruction(String target, String data) {
        // Instructions go into the content list through addNode, so they sit beside the root
        // element in insertion order.
        this.addNode(factory.createProcessingInstruction(target, data));
        return this;
    }

    @Override
    public final Document addProcessingInstruction(String target, Map data) {
        this.addNode(factory.createProcessingInstruction(target, data));
        return this;
    }

    @Override
    public final Document addDocType(String name, String publicId, String systemId) {
        // Replaces any earlier doctype; the doctype is held apart from the content list.
        docType = factory.createDocType(name, publicId, systemId);
        return this;
    }

    @Override
    public final Element addElement(String qualifiedName, String namespaceURI) {
        Element answer = factory.createElement(qualifiedName, namespaceURI);
        this.add(answer);
        return answer;
    }

    @Override
    public final Element addElement(QName qName) {
        Element answer = factory.createElement(qName);
        this.add(answer);
        return answer;
    }

    @Override
    public final void add(Element element) {
        // Only one root element is allowed. A second one throws IllegalAddException naming the
        // existing root.
        if (rootElement != null) {
            throw new IllegalAddException(this, element, "Cannot add another element to this Document as it already has a root element of: " +
                    rootElement.getQualifiedName());
        }
        addNode(element);
        rootElement = element;
        element.setDocument(this);
    }

    @Override
    public final Document addComment(String comment) {
        addNode(factory.createComment(comment));
        return this;
    }
}
