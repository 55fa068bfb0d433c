/*
 * Static shared state: a volatile SharedHolder slot, a lock object, and an AtomicInteger id
 * counter that starts at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SharedCounters {

  public static volatile SharedHolder sharedInstance;
  public static final Object instanceLock = new Object();
  public static final AtomicInteger nextId;

  static {
    new AtomicReference<>();
    nextId = new AtomicInteger();
  }
}
