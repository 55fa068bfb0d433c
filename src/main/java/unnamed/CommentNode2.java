/*
 * Comment node in a markup tree that keeps its text as the node value and prints it wrapped in
 * <!-- -->. asXmlDeclaration re-parses comment text that looks like a declaration into an
 * XmlDeclarationNode, copying the parsed element's tag name and attributes. Both clone paths go
 * through the base cloneNode and cast back to this type.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;

public final class CommentNode2 extends ValueNode {
    @Override
    public final String nodeName() {
        return "#comment";
    }

    public CommentNode2(String str) {
        this.value = str;
    }

    public final XmlDeclarationNode asXmlDeclaration() {
        XmlDeclarationNode declaration;
        String string = getValue();
        // Drops the first and last character of the value, so "?abc?" becomes "abc". A value
        // shorter than two characters makes substring throw.
        String strSubstring = string.substring(1, string.length() - 1);
        // Only inner text longer than one character that does not itself start with ! or ? is
        // re-parsed; in every other case the method returns null.
        if (strSubstring.length() <= 1 || (!strSubstring.startsWith("!") && !strSubstring.startsWith("?"))) {
            String strConcat = StringUtils2.concat3("<", strSubstring, ">");
            MarkupTreeBuilder treeBuilder;
            ViewModelProvider parser = new ViewModelProvider(treeBuilder = new HtmlTreeBuilder());
            parser.settings = ParseOptions.xmlSettings;
            String uri = baseUri();
            Document2 document = treeBuilder.parse(new StringReader(strConcat), uri, parser);
            if (document.getRoot().children().size() > 0) {
                HtmlElement htmlElement = (HtmlElement) document.getRoot().childNodes().get(0);
                // The tag name is normalized with the parser's settings, and the flag records
                // whether the original value began with !.
                declaration = new XmlDeclarationNode(((ParseOptions) ViewProperty.parserOf(document).settings).normalizeTag(htmlElement.tag.name), string.startsWith("!"));
                declaration.attributes().addAll(htmlElement.attributes());
            } else {
                declaration = null;
            }
            if (declaration != null) {
                return declaration;
            }
        }
        return null;
    }

    @Override
    public final ItemVisitable cloneNode() {
        return (CommentNode2) super.cloneNode();
    }

    @Override
    public final void outerHtmlHead(Appendable appendable, int i, OutputSettings outputSettings) throws IOException {
        // Indentation is added only in pretty-print mode, only for a comment that is its parent's
        // first child, and only when the parent element's tag is formatted as a block.
        if (outputSettings.prettyPrint && this.siblingIndex == 0) {
            ItemVisitable parent = this.parentNode;
            if (parent instanceof HtmlElement && ((HtmlElement) parent).tag.formatAsBlock) {
                ItemVisitable.indent(appendable, i, outputSettings);
            }
        }
        appendable.append("<!--").append(getValue()).append("-->");
    }

    @Override
    public final void outerHtmlTail(Appendable appendable, int i, OutputSettings outputSettings) {
    }

    @Override
    public final String toString() {
        return outerHtml();
    }

    @Override
    public final Object clone() {
        return (CommentNode2) super.cloneNode();
    }
}
