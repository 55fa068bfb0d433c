/*
 * Provides four distinct ContextFactory instances, created once when the class loads, which
 * callers tell apart by reference.
 */
package unnamed;

public final class ConstantSentinel extends ContextFactory {

  public static final ConstantSentinel PRIMARY = new ConstantSentinel();
  public static final ConstantSentinel SECONDARY = new ConstantSentinel();
  public static final ConstantSentinel TERTIARY = new ConstantSentinel();
  public static final ConstantSentinel QUATERNARY = new ConstantSentinel();

}
