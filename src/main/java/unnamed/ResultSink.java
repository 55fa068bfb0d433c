/*
 * Pairs an owner with an item collection and a flag. visit treats owner as the class name to match
 * and items as a List to add to, so both must hold those types whenever visit runs.
 */
package unnamed;

import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

/**
 * A list of results together with what it was collected for: the navigation panel and the
 * recommendation rows it shows (read by ImpressionScrollListener to report the shown ad rows),
 * or a search page's result blocks (owner is their class name, collected by visit).
 * Written from its callers.
 */
public final class ResultSink {
    public final Object owner;
    public final Object items;
    public final boolean flag;

    public ResultSink(Object owner, Object items, boolean flag) {
        this.owner = owner;
        this.items = items;
        this.flag = flag;
    }

    /**
     * One node of the walk over a search page's result container (BrowseSuspendLambda kind 2):
     * an element whose class is the result-block class is added to items.
     */
    public void visit(Node node, int depth) {
        // The class attribute is trimmed and compared whole, so "a b" does not match owner "a".
        // Non-element nodes such as text are skipped.
        if (node instanceof Element && ((Element) node).attr("class").trim().equals(owner)) {
            ((List) items).add(node);
        }
    }
}
