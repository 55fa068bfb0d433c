/*
 * Pairs a SizeSpec with a Looper. The static INSTANCE, built at class load, binds a SizeSpec of 6
 * to the main looper.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadExecutor2 {
   public static final MainThreadExecutor2 INSTANCE;
   public final SizeSpec executor;
   public final Looper looper;

   public MainThreadExecutor2(SizeSpec executor, Looper looper) {
      this.executor = executor;
      this.looper = looper;
   }

   static {
      SizeSpec spec = new SizeSpec(6);
      Looper mainLooper = Looper.getMainLooper();
      INSTANCE = new MainThreadExecutor2(spec, mainLooper);
   }
}
