/*
 * Job scope that passes each cancellation cause to the stored function and always reports itself
 * as not cancelled.
 */
package unnamed;

public final class FailureCallbackAdapter extends JobCoroutineScope {
   public final Function1 handler;

   public FailureCallbackAdapter(Function1 handler) {
      super();
      this.handler = handler;
   }

   @Override
   public final void cancelWith(Throwable cause) {
      this.handler.invoke(cause);
   }

   @Override
   public final boolean isCancelled() {
      return false;
   }
}
