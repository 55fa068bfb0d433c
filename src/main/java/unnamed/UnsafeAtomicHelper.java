/*
 * Carries out a future's atomic state changes through sun.misc.Unsafe. It compare-and-swaps the
 * value, listener and waiter fields (a, b, c of AbstractFutureState) and does plain stores to a
 * Waiter's thread and next fields (a, b). The static block resolves all five field offsets once.
 * UNSAFE is assigned only after every lookup succeeds, so every method depends on that
 * initialization having completed.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends StorageThresholds {
   /**
    * Stays null unless both the Unsafe lookup and all five offset lookups succeed.
    */
   public static Unsafe UNSAFE;
   public static long valueOffset;
   public static long waitersOffset;
   public static long listenersOffset;
   public static long nextOffset;
   public static long threadOffset;

   @Override
   public final boolean compareAndSetPair(AbstractFutureState future, Listener expect, Listener update) {
      return ListenersCas.compareAndSwap(UNSAFE, future, listenersOffset, expect, update);
   }

   @Override
   public final boolean compareAndSetValue(AbstractFutureState future, Object expect, Object update) {
      return ValueCas.compareAndSwap(UNSAFE, future, valueOffset, expect, update);
   }

   @Override
   public final boolean compareAndSetLink(AbstractFutureState future, Waiter expect, Waiter update) {
      return WaitersCas.compareAndSwap(UNSAFE, future, waitersOffset, expect, update);
   }

   /**
    * Atomically swaps the listener field to TOMBSTONE and returns what it held, retrying when a
    * concurrent change makes the CAS fail. If the field already holds TOMBSTONE, the loop exits
    * without writing and returns TOMBSTONE, so repeated calls yield the list only once.
    */
   @Override
   public final Listener readRecord(AbstractFutureState future) {
      Listener tombstone = Listener.TOMBSTONE;

      Listener current;
      do {
         current = future.b;
      } while (tombstone != current && !this.compareAndSetPair(future, current, tombstone));

      return current;
   }

   /**
    * Same swap-to-TOMBSTONE loop as readRecord, applied to the waiter field.
    */
   @Override
   public final Waiter readNode(AbstractFutureState future) {
      Waiter tombstone = Waiter.TOMBSTONE;

      Waiter current;
      do {
         current = future.c;
      } while (tombstone != current && !this.compareAndSetLink(future, current, tombstone));

      return current;
   }

   /**
    * Plain putObject store with no CAS, used for a Waiter's next link.
    */
   @Override
   public final void writeNode(Waiter node, Waiter next) {
      UNSAFE.putObject(node, nextOffset, next);
   }

   @Override
   public final void setOwner(Waiter node, Thread thread) {
      UNSAFE.putObject(node, threadOffset, thread);
   }

   static {
      init: {
         Unsafe unsafe;
         try {
            // Unsafe.getUnsafe throws SecurityException for classes outside the boot class path.
            unsafe = Unsafe.getUnsafe();
         } catch (SecurityException securityException) {
            // Outside the boot class path the instance has to be fetched reflectively
            try {
               unsafe = (Unsafe)AccessController.doPrivileged(new UnsafeLookupAction());
            } catch (PrivilegedActionException actionException) {
               // If this call returns, break init skips the offset lookups, leaving UNSAFE null
               // and every offset 0.
               ErrorLog.failWithCause("Could not initialize intrinsics", actionException.getCause());
               break init;
            }
         }

         try {
            waitersOffset = unsafe.objectFieldOffset(AbstractFutureState.class.getDeclaredField("c"));
            listenersOffset = unsafe.objectFieldOffset(AbstractFutureState.class.getDeclaredField("b"));
            valueOffset = unsafe.objectFieldOffset(AbstractFutureState.class.getDeclaredField("a"));
            threadOffset = unsafe.objectFieldOffset(Waiter.class.getDeclaredField("a"));
            nextOffset = unsafe.objectFieldOffset(Waiter.class.getDeclaredField("b"));
            // Assigned last, so a NoSuchFieldException on any lookup leaves UNSAFE null even if
            // earlier offsets were set.
            UNSAFE = unsafe;
         } catch (NoSuchFieldException e) {
            ErrorLog.failWith(e);
         }
      }
   }
}
