/*
 * Builds named threads and numbers them with the AtomicLong the factory extends, so the first
 * thread is prefix-1 and the next is prefix-2.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 以给定前缀加递增序号命名线程的线程工厂，创建的线程均为守护线程。
 */
public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
   public final String prefix;
   public final int priority;
   public final boolean daemon;

   /**
    * Defaults to priority 5 with daemon false.
    */
   public NamedThreadFactory(String prefix) {
      this(prefix, 5, false);
   }

   public NamedThreadFactory(String prefix, int priority, boolean daemon) {
      this.prefix = prefix;
      this.priority = priority;
      this.daemon = daemon;
   }

   @Override
   public final Thread newThread(Runnable r) {
      Thread result;
      // The daemon flag only chooses PriorityThread over a plain Thread, and every thread is then
      // made a daemon below.
      if (this.daemon) {
         PriorityThread priorityThread = new PriorityThread(r, this.prefix + '-' + this.incrementAndGet(), 0);
         result = priorityThread;
      } else {
         Thread normalThread = new Thread(r, this.prefix + '-' + this.incrementAndGet());
         result = normalThread;
      }

      result.setPriority(this.priority);
      result.setDaemon(true);
      return result;
   }

   @Override
   public final String toString() {
      // Prints as RxThreadFactory[prefix].
      return SharedUtils.buildString(new StringBuilder("RxThreadFactory["), this.prefix, "]");
   }
}
