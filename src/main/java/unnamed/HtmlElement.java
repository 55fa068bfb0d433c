/*
 * Element node of an HTML tree, holding a tag, lazily created attributes and a child list. That
 * list starts as a shared empty list and is swapped for a writable TrackedArrayList on first
 * write. appendChild keeps each child's parent and siblingIndex in step with the list, and the
 * navigation methods walk those parent links and a weakly cached list of element children.
 * outerHtmlHead and outerHtmlTail write the opening and closing tag around the children, using
 * shouldIndent and the tag's block and empty flags for pretty printing. text, wholeText, cleanText
 * and html build strings in pooled builders that are released before returning.
 */
package unnamed;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class HtmlElement extends ItemVisitable {
    /**
     * Shared immutable result for childless elements; callers must not add to it.
     */
    public static final List EMPTY_CHILDREN = Collections.emptyList();
    /**
     * Key of the attribute that stores a base URI, which baseUri reads back through the attribute
     * map.
     */
    public static final String BASE_URI_KEY;
    /**
     * Weakly held so the collector can drop the element list; childElementList rebuilds it when
     * cleared.
     */
    public WeakReference childrenCache;
    public List childNodeList;
    public Attributes attributes;
    public final Tag tag;

    static {
        Pattern.compile("\\s+");
        BASE_URI_KEY = "/".concat("baseUri");
    }

    /**
     * tag must be non-null; a non-null baseUri is written as an attribute, which creates the
     * attribute map.
     */
    public HtmlElement(Tag tag, String baseUri, Attributes attributes) {
        CommonUtils.notNull(tag);
        this.childNodeList = EMPTY_NODES;
        this.attributes = attributes;
        this.tag = tag;
        if (baseUri != null) {
            this.setBaseUri(baseUri);
        }
    }

    // Checks the node and at most five of its ancestors.
    public static boolean preservesWhitespace(ItemVisitable node) {
        // Ancestors are cast to HtmlElement, so within the levels checked each parent must be an
        // element or null; a non-element node returns false.
        if (node instanceof HtmlElement) {
            HtmlElement el = (HtmlElement) node;
            int i = 0;
            do {
                if (el.tag.preserveWhitespace) {
                    return true;
                }
                el = (HtmlElement) el.parent;
            } while (++i < 6 && el != null);
            return false;
        }
        return false;
    }

    /**
     * The child is first detached from any old parent so it sits in one list, then gets the last
     * index: the first append gives 0, the second 1.
     */
    public final void appendChild(ItemVisitable child) {
        ItemVisitable oldParent = child.parent;
        if (oldParent != null) {
            oldParent.removeChild(child);
        }
        child.parent = this;
        // makes sure the child list is a writable one
        childNodes();
        this.childNodeList.add(child);
        child.siblingIndex = this.childNodeList.size() - 1;
    }

    @Override
    public final String normalName() {
        return this.tag.normalizedName;
    }

    @Override
    public final String baseUri() {
        HtmlElement el = this;

        while(el != null) {
            if (el.attributes != null && el.attributes.indexOfKeyIgnoreCase(BASE_URI_KEY) != -1) {
                return el.attributes.get(BASE_URI_KEY);
            }

            el = (HtmlElement)el.parent;
        }

        return "";
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, OutputSettings out) throws IOException {
        // With a StringBuilder, nothing is indented before the first character, so the output does
        // not start with indentation; other Appendables are indented whenever shouldIndent allows.
        if (this.shouldIndent(out)) {
            if (accum instanceof StringBuilder) {
                StringBuilder stringBuilder = (StringBuilder)accum;
                if (stringBuilder.length() > 0) {
                    indent(accum, depth, out);
                }
            } else {
                indent(accum, depth, out);
            }
        }

        accum.append('<').append(this.tag.name);
        if (this.attributes != null) {
            this.attributes.html(accum, out);
        }

        // A childless empty or self-closing tag is closed inline. With syntax 1 and an empty tag
        // it ends like <br>, otherwise like <br />.
        if (this.childNodeList.isEmpty() && (this.tag.isEmpty || this.tag.selfClosing)) {
            if (out.syntax == 1 && this.tag.isEmpty) {
                accum.append('>');
            } else {
                accum.append(" />");
            }
        } else {
            accum.append('>');
        }

    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, OutputSettings out) throws IOException {
        // Mirrors the head, so a tag closed inline there gets no closing tag; indenting before the
        // closing tag needs pretty printing, children and block formatting.
        if (!this.childNodeList.isEmpty() || !this.tag.isEmpty && !this.tag.selfClosing) {
            if (out.prettyPrint && !this.childNodeList.isEmpty() && this.tag.formatAsBlock) {
                indent(accum, depth, out);
            }

            accum.append("</").append(this.tag.name).append('>');
        }

    }

    /**
     * Reads only direct children, so text inside nested elements is left out. Text is
     * whitespace-normalised unless a preserving ancestor or CDATA applies, and each br adds one
     * space: children a, <br>, b give "a b". The result is trimmed.
     */
    public final String text() {
        StringBuilder sb = TextUtil.borrowBuilder();
        for (int i = 0; i < this.childNodeList.size(); i++) {
            ItemVisitable node = (ItemVisitable) this.childNodeList.get(i);
            if (node instanceof TextNode) {
                TextNode tn = (TextNode)node;
                String raw = tn.getWholeText();
                if (!preservesWhitespace(tn.parent) && !(tn instanceof CDataNode)) {
                    TextUtil.appendNormalisedText(sb, raw, TextNode.lastCharIsWhitespace(sb));
                } else {
                    sb.append(raw);
                }
            } else if (node.normalName().equals("br") && !TextNode.lastCharIsWhitespace(sb)) {
                sb.append(" ");
            }
        }

        return TextUtil.releaseBuilder(sb).trim();
    }

    @Override
    public final int childCount() {
        return this.childNodeList.size();
    }

    @Override
    public final Attributes attributes() {
        if (this.attributes == null) {
            this.attributes = new Attributes();
        }

        return this.attributes;
    }

    @Override
    public String nodeName() {
        return this.tag.name;
    }

    /**
     * Walks the whole subtree, unlike text, and trims the result.
     */
    public final String cleanText() {
        StringBuilder builder = TextUtil.borrowBuilder();
        NodeTraversor.traverse(new BuilderVisitor(builder, 8), this);
        return TextUtil.releaseBuilder(builder).trim();
    }

    public final String html() {
        StringBuilder sb = TextUtil.borrowBuilder();
        // The result is returned without trimming.
        NodeTraversor.traverse(new TextExtractor(0, sb), this);
        return TextUtil.releaseBuilder(sb);
    }

    /**
     * Reads direct children only, with raw text and a newline for each br, so a, <br>, b give
     * "a\nb"; nothing is normalised or trimmed.
     */
    public final String wholeText() {
        StringBuilder accum = TextUtil.borrowBuilder();
        int l = this.childNodeList.size();

        for(int i = 0; i < l; ++i) {
            final ItemVisitable node = (ItemVisitable)this.childNodeList.get(i);
            if (node instanceof TextNode) {
                accum.append(((TextNode)node).getWholeText());
            } else if (node.normalName().equals("br")) {
                accum.append("\n");
            }
        }

        return TextUtil.releaseBuilder(accum);
    }

    @Override
    public Object clone() {
        return this.copyElement();
    }

    public HtmlElement copyElement() {
        return (HtmlElement) super.copy();
    }

    @Override
    public final boolean hasAttributes() {
        return this.attributes != null;
    }

    @Override
    public final List childNodes() {
        if (this.childNodeList == EMPTY_NODES) {
            this.childNodeList = new TrackedArrayList(this, 4);
        }

        return this.childNodeList;
    }

    @Override
    public ItemVisitable copy() {
        return copyElement();
    }

    public final void setBaseUri(String baseUri) {
        this.attributes().put(BASE_URI_KEY, baseUri);
    }

    @Override
    public final ItemVisitable empty() {
        this.childNodeList.clear();
        return this;
    }

    @Override
    public final ItemVisitable parentElement() {
        // The cast throws if the parent is some other node type.
        return (HtmlElement) parent;
    }

    @Override
    public final ItemVisitable root() {
        ItemVisitable node;
        for(node = this; node.parent != null; node = node.parent) {
        }
        return (HtmlElement) node;
    }

    @Override
    public final ItemVisitable copyWithParent(ItemVisitable parent) {
        HtmlElement clone = (HtmlElement)super.copyWithParent(parent);
        // The clone gets attributes from clone and its own TrackedArrayList sized to the current
        // child count, so adding to one element's list leaves the other's list unchanged.
        clone.attributes = this.attributes != null ? this.attributes.clone() : null;
        TrackedArrayList list = new TrackedArrayList(clone, this.childNodeList.size());
        clone.childNodeList = list;
        list.addAll(this.childNodeList);
        return clone;
    }

    /**
     * Position among element siblings only, compared by identity: with parent children text, <a>,
     * text, <b>, element b gives 1. No parent or no match also gives 0.
     */
    public final int elementSiblingIndex() {
        HtmlElement parentElement = (HtmlElement) this.parent;
        if (parentElement == null) {
            return 0;
        } else {
            List siblings = parentElement.childElementList();
            int size = siblings.size();

            for(int i = 0; i < size; ++i) {
                if (siblings.get(i) == this) {
                    return i;
                }
            }

            return 0;
        }
    }

    /**
     * Returns null for the first element sibling, for an element with no parent, or when it is not
     * found among its parent's elements.
     */
    public final HtmlElement previousElementSibling() {
        ItemVisitable parentNode = this.parent;
        if (parentNode != null) {
            List siblings = ((HtmlElement) parentNode).childElementList();
            int size = siblings.size();
            int index = 0;
            for (int i = 0; i < size; i++) {
                if (siblings.get(i) == this) {
                    index = i;
                    break;
                }
            }
            if (index > 0) {
                index--;
                return (HtmlElement) siblings.get(index);
            }
            return null;
        }
        return null;
    }

    public final boolean shouldIndent(OutputSettings out) {
        // A non-block-format element indents only under a block-format parent. An inline tag with
        // a block parent stays on the line whenever any node precedes it, so only its first
        // position among the children indents.
        if (out.prettyPrint) {
            Tag tag = this.tag;
            if (!tag.formatAsBlock) {
                HtmlElement parentElement = (HtmlElement) this.parent;
                if (parentElement == null || !parentElement.tag.formatAsBlock) {
                    return false;
                }
            }
            if (!tag.isBlock) {
                ItemVisitable parentNode = this.parent;
                HtmlElement parentElement = (HtmlElement) parentNode;
                if ((parentElement == null || parentElement.tag.isBlock)
                        && (parentNode != null && siblingIndex > 0 ? (ItemVisitable) parentNode.childNodes().get(siblingIndex - 1) : null) != null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final ItemCollection children() {
        return new ItemCollection(this.childElementList());
    }

    public final List<HtmlElement> childElementList() {
        // Empty children return the shared EMPTY_CHILDREN. Otherwise the cached list itself is
        // handed out, so changing it would alter later results.
        if (this.childNodeList.size() == 0) {
            return EMPTY_CHILDREN;
        } else {
            List<HtmlElement> children = childrenCache != null ? (List)this.childrenCache.get() : null;
            if (children != null) {
                return children;
            } else {
                int size = this.childNodeList.size();
                children = new ArrayList(size);

                for(int i = 0; i < size; ++i) {
                    ItemVisitable node = (ItemVisitable)this.childNodeList.get(i);
                    if (node instanceof HtmlElement) {
                        children.add((HtmlElement)node);
                    }
                }

                this.childrenCache = new WeakReference(children);
                return children;
            }
        }
    }

    public final HtmlElement appendElement(String tagName) {
        // The tag is resolved with this tree's parser settings, and the new child gets this
        // element's effective base URI as its own attribute.
        HtmlElement child = new HtmlElement(Tag.valueOf(tagName, (ParseSettings) NodeUtils.parser(this).settings), this.baseUri(), null);
        this.appendChild(child);
        return child;
    }

    public final HtmlElement select(String cssQuery) {
        // The query must be non-empty; it is parsed on every call and evaluated with this element
        // as both arguments.
        CommonUtils.notEmpty(cssQuery);
        Evaluator evaluator = QueryParser.parse(cssQuery);
        return new BackendDependencies(evaluator).execute(this, this);
    }

}
