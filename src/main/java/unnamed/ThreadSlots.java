/*
 * Fixed-size pool that creates one WorkerThread per slot from the given factory at construction.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ThreadSlots {
   public final int size;
   public final WorkerThread[] threads;
   /**
    * Not set in this constructor, so it starts at 0.
    */
   public long lastUsedIndex;

   public ThreadSlots(int size, ThreadFactory factory) {
      this.size = size;
      this.threads = new WorkerThread[size];

      for(int i = 0; i < size; ++i) {
         this.threads[i] = new WorkerThread(factory);
      }

   }
}
