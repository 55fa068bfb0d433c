// App member split off from MultiTypeHolder: a click in the browser page's list of found videos. The built
// WebVideoListDialog hands a picked video to the web-video player itself; this copy's magnet branch needs the page's
// magnet-play script (setInjectMagnetPlayJs) and addSubtitleToVideo, which no file holds; nothing creates it.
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

public final class MultiTypeHolderPendingCases implements OnItemViewClickListener {
   public Object target;
   public final int kind;

   public MultiTypeHolderPendingCases(Object target, int type) {
      this.target = target;
      this.kind = type;
   }

   @Override
   public final void itemViewClick(Object obj) {
      AnalysisWebVideoBean webVideoBean = (AnalysisWebVideoBean)obj;
      BrowsePageActivity activity = (BrowsePageActivity)this.target;
      if (webVideoBean != null) {
         String originUrl = webVideoBean.getUrl();
         if (originUrl != null && kotlin.text.StringsKt.startsWith(originUrl, "magnet:?", false)) {
            WebView myWebView = activity.mWebView;
            if (myWebView != null) {
               // The load is skipped when no WebView exists, but the title is still stored and the
               // event still logged.
               myWebView.loadUrl("https://webtor.io/");
            }
            activity.setInjectMagnetPlayJs(webVideoBean.getTitle());
            Bundle bundle = new Bundle();
            bundle.putString("VIDEO_TYPE", "MAGNET");
            FirebaseAnalyticsHelper.getInstance().logEventWithParams("CLICK_OTHER_VIDEO_IN_PLAYLIST", bundle);
            return;
         }
      }
      // Subtitles are added first. The whole detected list is then sent as JSON with index 0,
      // together with the current URL, basic flag and source tag.
      activity.addSubtitleToVideo();
      BrowseApi browseService = (BrowseApi) ServiceLocator3.get(BrowseApi.class);
      List mWebVideoList = activity.mWebVideoList;
      String json = GsonHolder.gson.toJson(mWebVideoList);
      BrowserViewModel browserViewModel = (BrowserViewModel) BrowsePageActivity._access$getMViewModel$p$s_122686840(activity);
      String mCurrentUrl = browserViewModel.getMCurrentUrl();
      BrowserViewModel browserViewModel2 = (BrowserViewModel) BrowsePageActivity._access$getMViewModel$p$s_122686840(activity);
      boolean mIsBasic = browserViewModel2.getMIsBasic();
      BrowserViewModel browserViewModel3 = (BrowserViewModel) BrowsePageActivity._access$getMViewModel$p$s_122686840(activity);
      String sourceTag = browserViewModel3.getSourceTag();
      browseService.openWebVideoList(json, mCurrentUrl, 0, mIsBasic, sourceTag);
      FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_OK_VIDEO_DETECT_POPUP");
   }
}
