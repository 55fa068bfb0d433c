/*
 * Abstract base that passes null to its parent and shares one default SizeSpec.
 */
package unnamed;

public abstract class AbstractSpecBase extends AbstractHolderBase {

  public static final SizeSpec DEFAULT_SPEC = new SizeSpec(23);

  protected AbstractSpecBase() {
    super(null);
  }
}
