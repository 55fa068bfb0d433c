// Members split off from SimpleSqlQuery that stay out: the DRM session provider of the Netflix player
// PlayNetflixActivity (in no file, and nothing starts it), and another version's web-video playback answer
// (PlaybackRequest and PlaybackResultTask are in no file; the built PlayWebVideoActivity makes no playback request);
// nothing creates them.
package unnamed;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.ralsadex.browser.model.data.onfilom.NextDataRoot;
import com.ralsadex.browser.model.data.onfilom.NextProps;
import com.ralsadex.browser.model.data.onfilom.PageProps;
import com.ralsadex.browser.model.data.onfilom.RawEpisode;
import com.ralsadex.browser.model.data.onfilom.RawSubtitle;
import com.ralsadex.browser.portal.browse.activity.PlayNetflixActivity;
import com.ralsadex.browser.portal.browse.activity.PlayWebVideoActivity;
import com.ralsadex.ff.component.bannerad.data.listener.OnBannerAdShowListener;
import com.ralsadex.ff.component.bannerad.data.listener.OnSomeImageAdPickListener;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.pause.PauseAd;
import com.ralsadex.ff.component.core.http.core.localserver.cache.CacheUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import retrofit2.Call;

/**
 * Each instance carries two untyped slots whose meaning depends on which method is called, so the
 * caller must fill them to match that method or the casts throw ClassCastException.
 */
public final class SimpleSqlQueryPendingCases
  implements RequestResolver {
  public final int kind;
  /**
   * Read as the DRM scheme UUID by resolve and as the PlayWebVideoActivity by onResult.
   */
  public Object primary;
  /**
   * Read as the PlayNetflixActivity by resolve and as the PlaybackRequest by onResult.
   */
  public Object secondary;

  public SimpleSqlQueryPendingCases(int paramInt, Object paramObject1, Object paramObject2)
  {
    kind = paramInt;
    primary = paramObject1;
    secondary = paramObject2;
  }

  /**
   * Builds a fresh session manager on every call without reading the MediaItem, so every item gets
   * the same scheme and the same activity-backed license callback.
   */
  @Override
  public DrmSessionManager resolve(MediaItem paramMediaItem)
  {
    // An empty map adds no extra parameters to key requests.
    HashMap localHashMap = new HashMap();
    // An empty track-type array means clear content never opens a DRM session.
    int[] arrayOfInt = new int[0];
    UUID localUuid = (UUID)primary;
    ActivityMediaDrmCallback localCallback = new ActivityMediaDrmCallback((PlayNetflixActivity)secondary);
    // FrameworkMediaDrm.DEFAULT_PROVIDER opens the platform MediaDrm for the UUID, and
    // multi-session lets more than one session stay open, each holding its own keys.
    return new DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(localUuid, FrameworkMediaDrm.DEFAULT_PROVIDER).setKeyRequestParameters(localHashMap).setMultiSession(true).setUseDrmSessionsForClearContent(arrayOfInt).build(localCallback);
  }
  

  /**
   * Unboxing the result throws NullPointerException on null, and the work is posted with
   * runOnUiThread so it runs on the activity's main thread rather than the caller's thread.
   */
  public void onResult(Object paramObject)
  {
    boolean bool = (Boolean)paramObject;
    PlayWebVideoActivity localActivity = (PlayWebVideoActivity)primary;
    PlaybackRequest localPlaybackRequest = (PlaybackRequest)secondary;
    localActivity.runOnUiThread(new PlaybackResultTask(bool, localActivity, localPlaybackRequest));
  }
  
}
