// Library-internal cases split off from ActionHandler (copies of Firebase sessions' datastore corruption
// handler, a kotlinx coroutines completion callback and a kotlinx.serialization descriptor's element names);
// the app builds against the real library, so this copy stays out.
package unnamed;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.datastore.core.CorruptionException;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.recaptcha.RecaptchaTasksClient;
import com.ralsadex.browser.iptv.activity.ImportBookMarkActivity;
import com.ralsadex.browser.model.api.LiveStreamVasTagtApi;
import com.ralsadex.browser.model.data.SimilarSites;
import com.ralsadex.browser.model.data.VideoDetect;
import com.ralsadex.browser.model.data.YmlAdData;
import com.ralsadex.browser.portal.browse.activity.PlayNetflixActivity;
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;
import com.ralsadex.browser.portal.browse.viewmodel.SearchResultViewModel;
import com.ralsadex.browser.portal.home.activity.HistoryActivity;
import com.ralsadex.browser.portal.home.activity.HomePageActivity;
import com.ralsadex.browser.portal.home.activity.MostVisitedActivity;
import com.ralsadex.browser.portal.home.activity.ShareCodeActivity;
import com.ralsadex.browser.portal.home.fragment.LazyFragment;
import com.ralsadex.browser.portal.home.fragment.SourcePreferencesFragment;
import com.ralsadex.browser.portal.home.fragment.VideoDetectListFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Kotlin one-argument function whose case number, chosen at construction, decides how invoke
 * treats its argument and the stored target.
 */
public final class ActionHandlerLibraryCases implements Function1 {
   public final int id;
   public final Object target;

   /**
    * This constructor always selects case 10 and stores only the completion as target.
    */
   public ActionHandlerLibraryCases(CoroutineCompletion completion, CoroutineContinuationWrapper owner) {
      this.id = 10;
      this.target = completion;
   }

   @Override
   public final Object invoke(Object it) {
      switch (this.id) {
         case 3: {
            SessionDataHandler handler = (SessionDataHandler)this.target;
            CorruptionException exception = (CorruptionException)it;
            // Case 3 logs the datastore corruption, then builds replacement data from the
            // handler's store through produceNewData(null) and wraps it in i63 together with two
            // null values.
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
            return new i63(handler.store.produceNewData(null), null, null);
         }
         case 10: {
            // Case 10 does not forward the throwable. It completes the completion with null
            // whatever the cause and returns Unit.
            Throwable cause = (Throwable)it;
            ((CoroutineCompletion)this.target).complete(null);
            return Unit.INSTANCE;
         }
         case 13: {
            ClassDescriptorImpl descriptor = (ClassDescriptorImpl)this.target;
            int index = (Integer)it;
            // Case 13 formats an element's name and its child's name; for example, index 2 gives
            // elementNames[2] + ": " + that child's name. A null argument fails on unboxing, and
            // an index past the array throws.
            return descriptor.elementNames[index] + ": " + descriptor.getChild(index).getName();
         }
      }
      // Any other case number returns null instead of throwing.
      return null;
   }
}
