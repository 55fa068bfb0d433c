/*
 * Routes results from async work, ad loading and a playlist click to the object stored at
 * construction. Incoming values are only cast and forwarded. View-model results update live data,
 * ad results reach a pause ad's view or an image-ad callback, and clicked video entries either
 * start magnet playback or open the detected video list. Apart from target and kind, both set by
 * the constructor, no state is kept between calls.
 */
package unnamed;

import com.airbnb.lottie.network.FileExtension;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.common.util.concurrent.ListenableFuture;
import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.iptv.activity.viewmodel.AddPlayUrlViewModel;
import com.ralsadex.browser.model.data.VideoDetect;
import com.ralsadex.browser.model.data.web.AnalysisWebVideoBean;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;
import com.ralsadex.ff.component.bannerad.data.listener.OnSomeImageAdPickListener;
import com.ralsadex.ff.component.imagecore.callback.MultipleAdLoadCallback;
import com.ralsadex.ff.component.imagecore.errorcode.AdErrorCode;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.pause.PauseAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

import retrofit2.Call;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

/**
 * One object serves many callback interfaces. The constructor's kind (or type) argument decides
 * what target holds, and each method casts target to the one type it expects. Calling a method
 * meant for a different kind fails with ClassCastException. Only accept switches on kind; the
 * other methods assume their target type. The library-internal roles are split off into
 * MultiTypeHolderLibraryCases.
 */
public final class MultiTypeHolder implements Consumer, OnSomeImageAdPickListener, MultipleAdLoadCallback, OnItemViewClickListener {
   /**
    * Receives every callback; its runtime type must match the role implied by kind and the method
    * called, because only accept checks anything before casting.
    */
   public Object target;
   /**
    * Read only by accept: 2 selects the view-model path and every other value selects the observer
    * path.
    */
   public final int kind;

   @Override
   public final void accept(Object obj) {
      switch (this.kind) {
         case 2:
            Boolean isFavoriteSucc = (Boolean)obj;
            AddPlayUrlViewModel mViewModel = (AddPlayUrlViewModel)this.target;
            // The insert result is posted before loading is switched off, so anything reacting to
            // loading ending can already read the result.
            mViewModel.mInsertResult.setValue(isFavoriteSucc);
            mViewModel.getUiMessageLiveData().getLoadingEvent().setValue(Boolean.FALSE);
            break;
         default:
            // Any kind other than 2 lands here, so obj must be a List and target the observer.
            List inserted = (List)obj;
            ((DisposableCallbackObserver)this.target).onNext(inserted);
      }
   }

   @Override
   public final void onFailed(AdErrorCode reason) {
      ((ImageAdCallback) this.target).onFailed(reason != null ? reason.getReason() : null);
   }

   @Override
   public final void pickImageAdFail(String reason) {
      Logger.d("PauseAd", "pickBannerAdFail reason=".concat(String.valueOf(reason)));
      PauseAdView pauseAdView = ((PauseAd) target).getPauseAdView();
      // With no view there is nothing to refresh, so the failure is only logged.
      if (pauseAdView != null) {
         pauseAdView.refreshCarousel();
      }
   }

   @Override
   public final void pickImageAdSuccess(List list) {
      PauseAd target = (PauseAd) this.target;
      Logger.d("PauseAd", "updateImageData pickBannerAdSuccess targetImageList size=" + (list != null ? Integer.valueOf(list.size()) : null));

      // Hidden, null and empty all take one path: a list of size 0 refreshes the carousel instead
      // of replacing its images. If the view is null in either branch, nothing happens beyond
      // logging.
      if (target.isHide() || list == null || list.isEmpty()) {
         Logger.i("PauseAd", "image AD data list isEmpty");
         PauseAdView pauseAdView = target.getPauseAdView();
         if (pauseAdView != null) {
            pauseAdView.refreshCarousel();
            return;
         }
      } else if (target.getPauseAdView() != null) {
         target.getPauseAdView().setImageData(list);
         return;
      }
   }

   public MultiTypeHolder(Object target, int type) {
      this.target = target;
      this.kind = type;
   }

   @Override
   public void onSuccess(List data) {
      List list = (List) data;
      Logger.d("BannerAdModel", "pickSomeImageAdData onSuccess data=" + list);

      // The callback gets the list built by Kotlin's toList, not the incoming data object.
      List imageAdDatas = kotlin.collections.CollectionsKt.toList(list);
      ((ImageAdCallback) this.target).onSuccess(imageAdDatas);
   }

   @Override
   public final void itemViewClick(Object obj) {
      AnalysisWebVideoBean webVideoBean = (AnalysisWebVideoBean)obj;
      BrowsePageActivity activity = (BrowsePageActivity)this.target;
      // A null bean skips the magnet check and falls through to opening the full list.
      if (webVideoBean != null) {
         String originUrl = webVideoBean.getUrl();
         // The prefix test is case-sensitive, so only lowercase "magnet:?" takes this branch.
         if (originUrl != null && kotlin.text.StringsKt.startsWith(originUrl, "magnet:?", false)) {
            WebView myWebView = activity.mWebView;
            if (myWebView != null) {
               // The fixed page is requested before the title is handed to the activity; if the
               // web view is null, only the title and the event are recorded.
               myWebView.loadUrl("https://webtor.io/");
            }
            activity.setInjectMagnetPlayJs(webVideoBean.getTitle());
            Bundle bundle = new Bundle();
            bundle.putString("VIDEO_TYPE", "MAGNET");
            FirebaseAnalyticsHelper.getInstance().logEventWithParams("CLICK_OTHER_VIDEO_IN_PLAYLIST", bundle);
            // Returning here keeps a magnet click from also opening the video list below.
            return;
         }
      }
      activity.addSubtitleToVideo();
      BrowseApi browseService = (BrowseApi) ServiceLocator3.get(BrowseApi.class);
      List mWebVideoList = activity.mWebVideoList;
      // The whole detected list is serialized, not just the clicked entry, and opened at index 0
      // with the view model's current URL, basic flag and source tag.
      String json = GsonHolder.gson.toJson(mWebVideoList);
      BrowserViewModel browserViewModel = activity.mViewModel;
      String mCurrentUrl = browserViewModel.getMCurrentUrl();
      BrowserViewModel browserViewModel2 = activity.mViewModel;
      boolean mIsBasic = browserViewModel2.getMIsBasic();
      BrowserViewModel browserViewModel3 = activity.mViewModel;
      String sourceTag = browserViewModel3.getSourceTag();
      browseService.openWebVideoList(json, mCurrentUrl, 0, mIsBasic, sourceTag);
      FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_OK_VIDEO_DETECT_POPUP");
   }
}
