/*
 * Single-method interface supplying one untyped value on demand.
 */
package unnamed;

public interface ValueProvider {
  abstract Object provideValue();
}
