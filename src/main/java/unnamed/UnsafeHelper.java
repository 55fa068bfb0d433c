package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeHelper {

  /**
   * Retries a compare-and-set of the field at offset until it succeeds. It returns false as soon
   * as the field no longer holds expected, since a retry could then never succeed.
   */
  public static boolean compareAndSetObjectRetry(
      Unsafe unsafe,
      BuildFlags object,
      long offset,
      Object expected,
      Object target) {
    while (!CasHelper.compareAndSet(unsafe, object, offset, expected, target)) {
      if (unsafe.getObject(object, offset) != expected) {
        return false;
      }
    }
    return true;
  }
}
