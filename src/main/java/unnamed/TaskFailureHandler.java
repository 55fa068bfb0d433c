/*
 * A cancellation handler that ignores the cause it is given and takes the reason from the
 * continuation for its parent job.
 */
package unnamed;

/**
 * 父任务取消时，将取消原因传递给子任务。
 */
public final class TaskFailureHandler extends JobCoroutineScope {
   public final BaseSubject continuation;

   public TaskFailureHandler(BaseSubject continuation) {
      this.continuation = continuation;
   }

   @Override
   public final boolean isCancelled() {
      return true;
   }

   @Override
   public final void cancelWith(Throwable cause) {
      ParentJob job = this.getJob();
      BaseSubject continuation = this.continuation;
      Throwable reason = continuation.getCancellationCause(job);
      // A reusable continuation may postpone the cancellation through its dispatched delegate.
      // Only when it cannot, or when it is not reusable, is it cancelled, and only a non-reusable
      // one is detached.
      if (!continuation.isReusable() || !((DispatchedWrapper) continuation.delegate).postponeCancellation(reason)) {
         continuation.cancel(reason);
         if (!continuation.isReusable()) {
            continuation.detachChild();
         }
      }

   }
}
