/*
 * Interface with a single method that returns a ConfigProvider.
 */
package unnamed;

public interface ResourceProvider {
  ConfigProvider getResource();
}
