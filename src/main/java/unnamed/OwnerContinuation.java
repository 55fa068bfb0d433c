/*
 * Continuation for ResultHolder3.load: it keeps the resumed result and the locals state and
 * pageUrl across suspension, then re-enters load.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends Continuation2 {
   public final ResultHolder3 owner;
   public Object result;
   public int resumeLabel;
   public LoadState state;
   public String pageUrl;

   public OwnerContinuation(ResultHolder3 owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of resumeLabel is set before load is re-entered with null arguments and this
      // continuation.
      this.resumeLabel |= Integer.MIN_VALUE;
      return ResultHolder3.load(this.owner, null, null, this);
   }
}
