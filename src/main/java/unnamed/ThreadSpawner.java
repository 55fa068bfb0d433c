/*
 * Starts one new daemon thread per handler, naming it with a running count.
 */
package unnamed;

public final class ThreadSpawner {
   public long threadCount;

   public final void execute(SocketHandler handler) {
      ++this.threadCount;
      Thread t = new Thread(handler);
      // Daemon threads do not keep the JVM alive once all other threads have finished.
      t.setDaemon(true);
      t.setName("NanoHttpd Request Processor (#" + this.threadCount + ')');
      t.start();
   }
}
