/*
 * Visits jsoup nodes and appends their content to a shared StringBuilder, with the mode choosing
 * what counts. Mode 0 gathers data nodes such as script content, comments and CDATA, and any other
 * mode gathers text.
 */
package unnamed;

import org.jsoup.nodes.CDataNode;
import org.jsoup.nodes.Comment;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public final class TextExtractor implements StatusListener {
    public final int mode;
    public final StringBuilder accum;

    public TextExtractor(int i, StringBuilder sb) {
        this.mode = i;
        this.accum = sb;
    }

    @Override // unnamed.StatusListener
    public final void onStatusUpdate(Node node, int d) {
        int i = this.mode;
        StringBuilder sb = this.accum;
        switch (i) {
            // Nodes of other types are skipped, and the depth argument is ignored in every mode.
            case 0:
                if (node instanceof DataNode) {
                    sb.append(((DataNode) node).getWholeData());
                    return;
                } else if (node instanceof Comment) {
                    sb.append(((Comment) node).getData());
                    return;
                } else if (node instanceof CDataNode) {
                    sb.append(((CDataNode) node).getWholeText());
                    return;
                } else {
                    return;
                }
            default:
                // CDataNode extends TextNode in jsoup, so this mode appends CDATA sections as text
                // too; other nodes that pass the name comparison add a line break.
                if (node instanceof TextNode) {
                    sb.append(((TextNode) node).getWholeText());
                    return;
                } else if (node.nodeName().equals("")) {
                    sb.append("\n");
                    return;
                } else {
                    return;
                }
        }
    }
}
