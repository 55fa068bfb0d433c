/*
 * Kotlin coroutine body where kind picks one of four browser jobs. The jobs are: applying cookie
 * settings to a web view, passing a detect URL to a navigation view's callback, refreshing a page
 * activity's navigation controls, or switching a play source on or off and reloading a preferences
 * list. create copies the captured target, payload and flag into a fresh instance. invoke runs
 * that copy's invokeSuspend directly, and invokeSuspend does the work without suspending. The two
 * constructors differ only in parameter order, so a String or an Object payload can be stored.
 */
package unnamed;

import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.ralsadex.browser.model.data.kotlin.PlaySourceItem;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;
import com.ralsadex.browser.portal.home.viewmodel.SourcePreferencesViewModel;
import com.ralsadex.browser.webview.BaseWebView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BrowseSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int kind;
   public final Object payload;
   public final Object target;
   public final boolean enabled;

   /**
    * super(2, ...) declares an arity of two, the scope and the continuation, as Function2
    * requires.
    */
   public BrowseSuspendAction(Object target, String payload, boolean enabled, Continuation continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.target = target;
      this.payload = payload;
      this.enabled = enabled;
   }

   public BrowseSuspendAction(Object target, boolean enabled, Object payload, Continuation continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.target = target;
      this.enabled = enabled;
      this.payload = payload;
   }

   /**
    * The value argument is ignored. Each case casts the fields back to the types its kind stores
    * and calls the constructor that puts them in the same fields again.
    */
   @Override
   public final Continuation create(Object value, Continuation continuation) {
      switch(this.kind) {
         case 0:
            CookieManager cookieManager = (CookieManager)this.target;
            BaseWebView safeWebView = (BaseWebView)this.payload;
            return new BrowseSuspendAction(cookieManager, this.enabled, safeWebView, continuation, 0);
         case 1:
            PelreVioNavigationView navigationView = (PelreVioNavigationView)this.target;
            String detectUrl = (String)this.payload;
            return new BrowseSuspendAction(navigationView, detectUrl, this.enabled, continuation, 1);
         case 2:
            BrowsePageActivity pageActivity = (BrowsePageActivity)this.target;
            String pageUrl = (String)this.payload;
            return new BrowseSuspendAction(pageActivity, pageUrl, this.enabled, continuation, 2);
         default:
            String sourceName = (String)this.target;
            SourcePreferencesViewModel viewModel = (SourcePreferencesViewModel)this.payload;
            return new BrowseSuspendAction(sourceName, this.enabled, viewModel, continuation, 3);
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      switch(this.kind) {
         case 0:
            ((BrowseSuspendAction)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         case 1:
            ((BrowseSuspendAction)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         case 2:
            ((BrowseSuspendAction)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         default:
            ((BrowseSuspendAction)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Starting value for the kind 1 flag, which becomes true only when enabled is false.
      boolean defaultFlag = false;
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
         case 0:
            // Rethrows a failed resume before any cookie setting changes.
            ResultKt.throwOnFailure(result);
            // Reads block_third_cookies from the sp_setting store, defaulting to false when it is
            // unset.
            boolean blockThirdCookies = ConfigManager.get("sp_setting").preferences.getBoolean("block_third_cookies", false);
            CookieManager cookieManager = (CookieManager)this.target;
            cookieManager.setAcceptCookie(this.enabled);
            BaseWebView safeWebView = (BaseWebView)this.payload;
            boolean flag;
            // Third-party cookies are accepted only when cookies are enabled and blocking is off.
            // For example, enabled true with blocking on gives false.
            if (this.enabled && !blockThirdCookies) {
               flag = true;
            } else {
               flag = false;
            }

            cookieManager.setAcceptThirdPartyCookies(safeWebView, flag);
            LogUtil.logDebug("setCookieAction complete: " + this.enabled + ", ninjaMode: " + AppGlobals.ninjaMode + " !");
            break;
         case 1:
            ResultKt.throwOnFailure(result);
            // Without a callback the detection is skipped and the job ends.
            BrowserActions actions = ((PelreVioNavigationView)this.target).getBrowseCallback();
            if (actions != null) {
               flag = defaultFlag;
               // The flag passed to videoDetect is the inverse of enabled: enabled false sends
               // true.
               if (!this.enabled) {
                  flag = true;
               }

               actions.videoDetect((String)this.payload, flag);
            }

            return unit;
         case 2:
            ResultKt.throwOnFailure(result);
            BrowsePageActivity activity = (BrowsePageActivity)this.target;
            // Clears the detected video view first, then refreshes any open dialog with the
            // current domain and the detection switch.
            activity.clearDetectedVideoView();
            if (activity.mWebVideoDialog != null) {
               activity.mWebVideoDialog.update(activity.currentWebDomain, activity.webDetectVideoSwitch);
            }

            // Each navigation step checks the field for null again, so a missing navigation view
            // skips all four updates.
            if (activity.mPelreVioNavigation != null) {
               activity.mPelreVioNavigation.url = (String)this.payload;
            }

            if (activity.mPelreVioNavigation != null) {
               activity.mPelreVioNavigation.updateBookmarkState(this.enabled);
            }

            if (activity.mPelreVioNavigation != null) {
               WebView backView = activity.mWebView;
               // Back and forward are enabled only when a web view exists and its history allows
               // that move.
               activity.mPelreVioNavigation.updateBackState(backView != null && backView.canGoBack());
            }

            if (activity.mPelreVioNavigation != null) {
               WebView forwardView = activity.mWebView;
               activity.mPelreVioNavigation.updateForwardState(forwardView != null && forwardView.canGoForward());
            }

            return unit;
         default:
            ResultKt.throwOnFailure(result);
            String sourceName = (String)this.target;
            // The target string is used as the domain key for the lookup.
            PlaySourceItem item = DataHub.findPlaySourceByDomain(sourceName);
            // With no matching source only a log line is written, and the source list is reloaded
            // in both cases.
            if (item == null) {
               Log.d("PlaySourceModel", "update: null");
            } else {
               item.setEnabled(this.enabled);
               // The changed enabled flag is saved before the list is reloaded.
               item.save();
               Log.d("PlaySourceModel", "update: " + item);
            }

            ((SourcePreferencesViewModel)this.payload).updateSourceList();
            break;
      }

      return unit;
   }
}
