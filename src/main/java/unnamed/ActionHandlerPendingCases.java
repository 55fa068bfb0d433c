// Cases split off from ActionHandler that stay out: 12 is the Netflix player PlayNetflixActivity's reCAPTCHA
// client (the player is in no file and nothing starts it; reCAPTCHA is not served), 14 a paged recommendation list
// (PagedRecommendAdapter is in no file and has no host); nothing creates them.
package unnamed;

import com.google.android.recaptcha.RecaptchaTasksClient;
import com.ralsadex.browser.portal.browse.activity.PlayNetflixActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of two handlers picked by id; target is the object the handler acts on, and the invoke
 * argument is its input.
 */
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
         // Case 12 hands the reCAPTCHA client to the activity's static handler and returns
         // whatever that handler returns.
         case 12:
            return PlayNetflixActivity.onRecaptchaClientReady((PlayNetflixActivity)this.target, (RecaptchaTasksClient)it);
         case 14: {
            PagedRecommendAdapter adapter = (PagedRecommendAdapter)this.target;
            Throwable e = (Throwable)it;
            // Case 14 handles a load-more failure. It clears the adapter's loadingMore flag and
            // disposes its current subscription, if there is one, before logging the error; the
            // subscription field keeps its reference.
            adapter.loadingMore = false;
            CallbackSubscriber subscription = adapter.subscription;
            if (subscription != null) {
               subscription.dispose();
            }

            StringUtils2.logThrowable("loadMoreData fail: ", e);
            return Unit.INSTANCE;
         }

         // Any other id throws an exception naming the id.
         default:
            throw new IllegalArgumentException(String.valueOf(this.id));
      }
   }
}
