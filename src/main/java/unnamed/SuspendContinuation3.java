/*
 * Continuation state for a suspending call on ServiceDispatcher: resuming stores the result, sets
 * the sign bit of label and calls awaitAndRun again with this object.
 */
package unnamed;

public final class SuspendContinuation3 extends Continuation2 {
   public Object result;
   public int label;
   public final ServiceDispatcher owner;
   public Fetcher nextState;
   public ServiceDispatcher nextOwner;

   public SuspendContinuation3(ServiceDispatcher owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR sets only the top bit, so the lower bits of label keep their value.
      this.label |= Integer.MIN_VALUE;
      return this.owner.awaitAndRun(this);
   }
}
