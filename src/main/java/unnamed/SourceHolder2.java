/*
 * A SourceHolder plus one OwnerRef, taken as the first constructor argument; the remaining
 * arguments pass to the superclass.
 */
package unnamed;

public final class SourceHolder2 extends SourceHolder {
    public final OwnerRef sLeafRoot;

    public SourceHolder2(OwnerRef styleNode, HandlerBackedCache old, SourceItem[] stylesheets, boolean isFrameworkStyle) {
        super(old, stylesheets, isFrameworkStyle);
        this.sLeafRoot = styleNode;
    }
}
