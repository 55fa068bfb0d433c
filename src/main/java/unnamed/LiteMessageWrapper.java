/*
 * Wraps an AdapterInput and adds nothing to what BaseAdapterWrapper does.
 */
package unnamed;

public final class LiteMessageWrapper extends BaseAdapterWrapper {

  public LiteMessageWrapper(final AdapterInput in) {
    super(in);
  }
}
