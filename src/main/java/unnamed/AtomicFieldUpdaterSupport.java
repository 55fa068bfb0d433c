/*
 * Implements compare-and-set on an Owner's waiters, item and head fields by taking the Owner's
 * monitor, comparing the field to the expected value by reference and writing the update only on a
 * match. The node setters e and f are plain writes without locking.
 */
package unnamed;

public final class AtomicFieldUpdaterSupport extends s65 {
   @Override
   public final boolean a(Owner owner, WaiterList expect, WaiterList update) {
      synchronized(owner) {
         // Returns false and leaves the field as it is when another thread has already replaced
         // the expected value.
         if (owner.waiters != expect) {
            return false;
         }

         owner.waiters = update;
      }

      return true;
   }

   @Override
   public final boolean b(Owner owner, Object expect, Object update) {
      synchronized(owner) {
         if (owner.item != expect) {
            return false;
         }

         owner.item = update;
      }

      return true;
   }

   @Override
   public final boolean c(Owner owner, WaiterNode expect, WaiterNode update) {
      synchronized(owner) {
         if (owner.head != expect) {
            return false;
         }

         owner.head = update;
      }

      return true;
   }

   @Override
   public final void e(WaiterNode node, WaiterNode newNext) {
      node.next = newNext;
   }

   @Override
   public final void f(WaiterNode node, Thread newThread) {
      node.thread = newThread;
   }
}
