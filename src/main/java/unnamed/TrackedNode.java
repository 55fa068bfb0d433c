package unnamed;

/**
 * Element that also keeps a collection of children; children detached from it are dropped from
 * that collection too.
 */
public final class TrackedNode extends DomElement {

  public final ItemCollection children = new ItemCollection(0);

  public TrackedNode(NodeTag name, NodeAttributes attr) {
    super(name, null, attr);
  }

  @Override
  public final DomElement copyElement() {
    // Each copy method casts the superclass copy. That cast throws ClassCastException unless
    // DomElement.copyElement keeps the runtime class.
    return (TrackedNode) super.copyElement();
  }

  @Override
  public final Object clone() {
    return (TrackedNode) super.copyElement();
  }

  @Override
  public final ItemVisitable copyNode() {
    return (TrackedNode) super.copyElement();
  }

  @Override
  public final void detachChild(ItemVisitable child) {
    // The child is dropped from children after the superclass detach.
    super.detachChild(child);
    children.remove(child);
  }
}
