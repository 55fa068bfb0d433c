/*
 * Wraps an InsetsListener as a platform insets listener, converting the insets to InsetsCompat for
 * it and then back. Below API 30 it also dispatches the raw insets to the stored view before the
 * listener runs.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
   public final View view;
   public final InsetsListener listener;
   public InsetsCompat lastInsets;

   public WindowInsetsApplier(View view, InsetsListener listener) {
      this.view = view;
      this.listener = listener;
      this.lastInsets = null;
   }

   @Override
   public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
      InsetsCompat compat = InsetsCompat.toCompat(insets, v);
      int sdkInt = Build.VERSION.SDK_INT;
      if (sdkInt < 30) {
         WindowInsetsUtil.dispatchWindowInsets(insets, this.view);
         // 与上次相同的 insets 不再记录，直接交给监听器
         if (compat.equals(this.lastInsets)) {
            InsetsListener listener = this.listener;
            InsetsCompat insetsCompat = listener.onApplyInsets(v, compat);
            return insetsCompat.toWindowInsets();
         }
      }

      // Recorded so that an identical pass below API 30 takes the early return.
      this.lastInsets = compat;
      InsetsListener listener = this.listener;
      InsetsCompat insetsCompat = listener.onApplyInsets(v, compat);
      if (sdkInt >= 30) {
         return insetsCompat.toWindowInsets();
      }

      WeakHashMap map = ViewAnimators.viewMap;
      // Below API 30 a fresh pass is requested after new insets. The next pass with equal insets
      // returns early, which ends the cycle.
      v.requestApplyInsets();
      return insetsCompat.toWindowInsets();
   }
}
