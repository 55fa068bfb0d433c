/*
 * Contract to return a singleton instance and to set its class name.
 */
package unnamed;

public interface SingletonProvider2 {
  Object instance();

  void setSingletonClassName(String str);
}
