// App cases split off from ActionHandler: callbacks of screens that are not in the start closure (the Netflix player
// PlayNetflixActivity's reCAPTCHA client, whose library is not served; a paged recommendation list,
// PagedRecommendAdapter, in no file); nothing creates them, so they come back with their screen.
package unnamed;

import com.google.android.recaptcha.RecaptchaTasksClient;
import com.ralsadex.browser.portal.browse.activity.PlayNetflixActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHandlerPendingCases implements Function1 {
   public final int id;
   public final Object target;

   public ActionHandlerPendingCases(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final Object invoke(Object it) {
      switch (this.id) {
         case 12:
            return PlayNetflixActivity.onRecaptchaClientReady((PlayNetflixActivity)this.target, (RecaptchaTasksClient)it);
         case 14: {
            PagedRecommendAdapter adapter = (PagedRecommendAdapter)this.target;
            Throwable e = (Throwable)it;
            adapter.loadingMore = false;
            CallbackSubscriber subscription = adapter.subscription;
            if (subscription != null) {
               subscription.dispose();
            }

            StringUtils2.logThrowable("loadMoreData fail: ", e);
            return Unit.INSTANCE;
         }

         default:
            throw new IllegalArgumentException(String.valueOf(this.id));
      }
   }
}
