// App case split off from BrowseSuspendAction (case 2): the browser page's page-finished update of the navigation
// panel. Nothing creates it: the written BrowsePageActivity updates the panel when the Menu key shows it, and the
// panel's url field this sets (PelreVioNavigationView.url) is in no file.
package unnamed;

import android.webkit.WebView;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BrowseSuspendActionPendingCases extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int kind;
   public final Object payload;
   public final Object target;
   public final boolean enabled;

   public BrowseSuspendActionPendingCases(Object target, String payload, boolean enabled, Continuation continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.target = target;
      this.payload = payload;
      this.enabled = enabled;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      switch(this.kind) {
         case 2:
            BrowsePageActivity pageActivity = (BrowsePageActivity)this.target;
            String pageUrl = (String)this.payload;
            return new BrowseSuspendActionPendingCases(pageActivity, pageUrl, this.enabled, continuation, 2);
         default:
            throw new IllegalArgumentException(String.valueOf(this.kind));
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      switch(this.kind) {
         case 2:
            ((BrowseSuspendActionPendingCases)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         default:
            throw new IllegalArgumentException(String.valueOf(this.kind));
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
         case 2:
            ResultKt.throwOnFailure(result);
            BrowsePageActivity activity = (BrowsePageActivity)this.target;
            activity.clearDetectedVideoView();
            if (activity.mWebVideoDialog != null) {
               activity.mWebVideoDialog.update(activity.currentWebDomain, activity.webDetectVideoSwitch);
            }

            if (activity.mPelreVioNavigation != null) {
               activity.mPelreVioNavigation.url = (String)this.payload;
            }

            if (activity.mPelreVioNavigation != null) {
               activity.mPelreVioNavigation.updateNavigationState(this.enabled);
            }

            if (activity.mPelreVioNavigation != null) {
               WebView backView = activity.mWebView;
               activity.mPelreVioNavigation.updateFavoriteState(backView != null && backView.canGoBack());
            }

            if (activity.mPelreVioNavigation != null) {
               WebView forwardView = activity.mWebView;
               activity.mPelreVioNavigation.updateHistoryState(forwardView != null && forwardView.canGoForward());
            }

            return unit;

         default:
            throw new IllegalArgumentException(String.valueOf(this.kind));
      }
   }
}
