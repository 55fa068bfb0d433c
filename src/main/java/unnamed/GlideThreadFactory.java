/*
 * Makes threads named "glide-<name>-thread-<n>", wrapping each Runnable in a DecodeThread that
 * also gets this factory. The number n starts at 0 and goes up by one per thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class GlideThreadFactory implements ThreadFactory {
  /**
   * Guarded by the synchronized newThread. For the name "source", the first thread is
   * glide-source-thread-0 and the next is glide-source-thread-1.
   */
  public int count;

  public final String name;
  public final boolean cachedThreadPool;

  public GlideThreadFactory(String name, boolean cachedThreadPool) {
    this.name = name;
    this.cachedThreadPool = cachedThreadPool;
  }

  @Override
  public final synchronized Thread newThread(Runnable runnable) {
    Thread result = new DecodeThread(this, runnable, "glide-" + name + "-thread-" + count);
    count++;
    return result;
  }
}
