package unnamed;

public final class TextExtractor implements StatusListener {
    public final int mode;
    public final StringBuilder accum;

    public TextExtractor(int i, StringBuilder sb) {
        this.mode = i;
        this.accum = sb;
    }

    @Override // unnamed.StatusListener
    public final void onStatusUpdate(ItemVisitable node, int d) {
        int i = this.mode;
        StringBuilder sb = this.accum;
        switch (i) {
            case 0:
                if (node instanceof DataNode) {
                    sb.append(((DataNode) node).getText());
                    return;
                } else if (node instanceof CommentNode2) {
                    sb.append(((CommentNode2) node).getText());
                    return;
                } else if (node instanceof CDataNode) {
                    sb.append(((CDataNode) node).getText());
                    return;
                } else {
                    return;
                }
            default:
                if (node instanceof TextNode) {
                    sb.append(((TextNode) node).getText());
                    return;
                } else if (node.getNodeName().equals("")) {
                    sb.append("\n");
                    return;
                } else {
                    return;
                }
        }
    }
}
