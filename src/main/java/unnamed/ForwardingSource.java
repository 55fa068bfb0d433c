/*
 * Hands its delegate to BaseAdapterWrapper and adds no behavior.
 */
package unnamed;

public final class ForwardingSource extends BaseAdapterWrapper {

  public ForwardingSource(AdapterInput delegate) {
    super(delegate);

  }
}
