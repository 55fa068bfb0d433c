package unnamed;

import java.util.ArrayList;

import org.dom4j.InvalidXPathException;
import org.dom4j.XPathException;
import org.jaxen.Context;
import org.jaxen.ContextSupport;
import org.jaxen.JaxenException;
import org.jaxen.SimpleNamespaceContext;
import org.jaxen.SimpleVariableContext;
import org.jaxen.XPathFunctionContext;
import org.jaxen.dom4j.DocumentNavigator;
import org.jaxen.pattern.Pattern;
import org.jaxen.pattern.PatternParser;
import org.jaxen.saxpath.SAXPathException;

/** <p> An <code>XPathPattern</code> implements the <code>NodeMatcher</code> interface, executing an XPath Expression to match each node </p>
 */
public final class XPathPattern implements NodeMatcher {

    /** The original XPath expression that formed this XPathPattern
     */
    public final String text;

    /** The compiled pattern
     */
    public final Pattern pattern;

    /** The Jaxen expression context
     */
    public final Context context;

    /** <p> Constructs an <code>XPathPattern</code> to match the given Pattern </p>
     *
     * @param text is the original text of the XPath pattern that makes this Pattern
     */
    public XPathPattern(String text) {
        this.text = text;
        this.context = new Context( createContextSupport() );

        try {
            this.pattern = PatternParser.parse( text );
        }
        catch (SAXPathException e) {
            throw new InvalidXPathException( text, e.getMessage() );
        }
        catch (Throwable t) {
            throw new InvalidXPathException( text, t );
        }
    }

    /** @return a ContextSupport instance for navigating dom4j nodes
     */
    public static ContextSupport createContextSupport() {
        return new ContextSupport( new SimpleNamespaceContext(), XPathFunctionContext.getInstance(), new SimpleVariableContext(), DocumentNavigator.getInstance() );
    }

    // NodeMatcher interface
    @Override
    public final boolean matches(NodeBase node) {
        try {
            ArrayList list = new ArrayList(1);
            list.add( node );
            context.setNodeSet( list );
            return pattern.matches(node, context);
        }
        catch (JaxenException e) {
            throw new XPathException( this.text, e );
        }
    }

    /** @return a String representation of the pattern
     */
    @Override
    public final String toString() {
        return "[XPathPattern: text: " + text + " Pattern: " + pattern + "]";
    }
}
