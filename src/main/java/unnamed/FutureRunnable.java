/*
 * Runs once the awaited future finishes and moves that future's outcome into the owning
 * FutureBase.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * 在被等待的 future 完成后，将其结果写入所属的 future 并完成它。
 */
public final class FutureRunnable implements Runnable {
   public final FutureBase owner;
   public final ListenableFuture future;

   public FutureRunnable(FutureBase owner, ListenableFuture future) {
      this.owner = owner;
      this.future = future;
   }

   @Override
   public final void run() {
      // The owner must still hold this runnable as its value. The compare-and-set lets exactly one
      // writer replace it, so if anything else replaced it first nothing is completed here.
      if (this.owner.value == this) {
         Object value = FutureBase.resolveValue(this.future);
         if (FutureBase.casHelper.compareAndSetValue(this.owner, this, value)) {
            FutureBase.complete(this.owner, false);
         }
      }

   }
}
