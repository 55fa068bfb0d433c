/*
 * Five-second countdown that ticks once per second. On each tick it shows the redirect message
 * with the seconds left in the given text view. On finish it dismisses the activity's
 * import-success dialog, if one exists, and sends the activity back to refresh its main page.
 */
package unnamed;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.activity.ShareCodeActivity;

public final class ShareCodeRedirectTimer extends CountDownTimer {
   public final ShareCodeActivity activity;
   public final TextView messageView;

   public ShareCodeRedirectTimer(ShareCodeActivity activity, TextView messageView) {
      super(5000L, 1000L);
      this.activity = activity;
      this.messageView = messageView;
   }

   @Override
   public void onFinish() {
      Dialog dialog = this.activity.getImportSuccessDialog();
      if (dialog != null) {
         dialog.dismiss();
      }

      this.activity.backAndRefreshMainPage();
   }

   @Override
   public void onTick(long millisUntilFinished) {
      StringBuilder text = new StringBuilder();
      // Seconds are rounded down and then raised by one, so 4999 ms left shows "(5)" and 200 ms
      // shows "(1)".
      text.append(this.activity.getString(R.string.share_code_redirect)).append(" (").append(millisUntilFinished / 1000 + 1L).append(')');
      TextView view = this.messageView;
      if (view != null) {
         view.setText(text.toString());
      }
   }
}
