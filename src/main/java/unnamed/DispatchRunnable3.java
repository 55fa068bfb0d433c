/*
 * Defers one call to target.handle(payload) so that the call can be handed to any thread or
 * executor that runs a Runnable.
 */
package unnamed;

public final class DispatchRunnable3 implements Runnable {
   public final int mode;
   public final DispatchTarget target;
   public final DispatchPayload payload;

   public DispatchRunnable3(DispatchTarget target, DispatchPayload payload, int mode) {
      this.mode = mode;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      DispatchPayload payload = this.payload;
      DispatchTarget target = this.target;
      // Every mode value, including 0 and 1, ends in the same handle call.
      switch(mode) {
      case 0:
         target.handle(payload);
         break;
      case 1:
      default:
         target.handle(payload);
      }

   }
}
