/*
 * Holds one static ConcurrentCache shared by all callers, plus a synchronized clearAll that works
 * on it.
 */
package unnamed;

public abstract class CacheRegistry {
  public static final ConcurrentCache cache = new ConcurrentCache(0);

  public static synchronized void clearAll() {
    for (Object value : cache.values()) {
      if (value == null) {
        throw new NullPointerException();
      }
      throw new ClassCastException();
    }

    cache.clear();
  }
}
