/*
 * Plays one of several roles, picked by the constructor and recorded in kind, with primary and
 * secondary holding whatever that role needs. The roles are: a one-shot RxJava source that emits a
 * cached JSON response, a listener that shows or hides the pause ad's image banner, a buffered
 * byte reader, a name=value collector that prints itself, a detail-URL builder, a user-agent
 * holder, and a holder of locale month names. Each method casts the two fields to its own role's
 * types. Calling a method on an instance built for a different role therefore fails with a
 * ClassCastException or a NullPointerException.
 */
package unnamed;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.ralsadex.browser.model.data.onfilom.NextDataRoot;
import com.ralsadex.browser.model.data.onfilom.NextProps;
import com.ralsadex.browser.model.data.onfilom.PageProps;
import com.ralsadex.browser.model.data.onfilom.RawEpisode;
import com.ralsadex.browser.model.data.onfilom.RawSubtitle;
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
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import retrofit2.Call;

/**
 * Multi-purpose implementation; {@code kind} selects which role an instance plays
 * and what {@code primary} and {@code secondary} hold.
 */
public final class SimpleSqlQuery
  implements ObservableOnSubscribe,
  OnSomeImageAdPickListener,
  ResponseHandler,
  EventDispatcher,
  PublishListener
{
  /**
   * Set once by every constructor. toString checks it for kind 2, the value the single-Object
   * constructor uses. The Locale constructor sets 9, and the int constructor reads a user agent
   * only for 6.
   */
  public final int kind;
  /**
   * Its type depends on the role, for example a Call, a PauseAd, a byte[], an ArrayList of strings
   * or the user-agent String.
   */
  public Object primary;
  /**
   * Paired with primary by role, for example a Type, an OnBannerAdShowListener, an int[] write
   * position, a NextDataRoot or short month names.
   */
  public Object secondary;
  
  /**
   * Kind 6 reads the default user agent once. Every other kind gets two AtomicIntegers, so
   * neither field is null after this constructor.
   */
  public SimpleSqlQuery(int paramInt)
  {
    kind = paramInt;
    switch (paramInt)
    {
    case 6: 
      // getUserAgent returns this cached value later without querying WebSettings again.
      primary = WebSettings.getDefaultUserAgent(AppGlobals.getApplication());
      return;
    default: 
      primary = new AtomicInteger();
      secondary = new AtomicInteger();
      return;
    }
  }
  
  /**
   * Reads only the first episode's subtitles. A missing level anywhere gives an empty list.
   * Entries without languageAbbr are dropped, and language falls back to languageAbbr. A null or
   * blank URL keeps the track with a null URL.
   */
  public static List parseSubtitles(NextDataRoot paramNextDataRoot)
  {
    NextProps localNextProps = paramNextDataRoot.getProps();
    if (localNextProps != null)
    {
      PageProps localPageProps = localNextProps.getPageProps();
      if (localPageProps != null)
      {
        List<RawEpisode> localEpisodeList = localPageProps.getEpisodeVo();
        if (localEpisodeList != null)
        {
          // firstOrNull gives null for an empty episode list, so that case also returns the empty
          // list below.
          RawEpisode localRawEpisode = (RawEpisode)CollectionsKt.firstOrNull(localEpisodeList);
          if (localRawEpisode != null)
          {
            List<RawSubtitle> localSubtitleList = localRawEpisode.getSubtitlingList();
            if (localSubtitleList != null)
            {
              ArrayList localArrayList = new ArrayList();
              for (RawSubtitle localRawSubtitle : localSubtitleList)
              {
                String languageAbbr = localRawSubtitle.getLanguageAbbr();
                SubtitleTrack localSubtitleTrack = null;
                if (languageAbbr != null)
                {
                  String language = localRawSubtitle.getLanguage();
                  if (language == null) {
                    language = languageAbbr;
                  }
                  String subtitlingUrl = localRawSubtitle.getSubtitlingUrl();
                  // A blank URL such as "  " is stored as null, the same as a missing one.
                  if ((subtitlingUrl != null) && (!StringsKt.isBlank(subtitlingUrl))) {
                    localSubtitleTrack = new SubtitleTrack(languageAbbr, language, subtitlingUrl);
                  } else {
                    localSubtitleTrack = new SubtitleTrack(languageAbbr, language, null);
                  }
                }
                if (localSubtitleTrack != null) {
                  localArrayList.add(localSubtitleTrack);
                }
              }
              return localArrayList;
            }
          }
        }
      }
    }
    return CollectionsKt.emptyList();
  }
  
  /**
   * Reads paramInt bytes into the byte[] in primary, starting at the offset held in the int[] in
   * secondary, then advances that offset. For example, with offset 10 and paramInt 5, reads
   * returning 3 and then 2 bytes fill indexes 10 to 14 and leave the offset at 15. End of stream
   * stops early and advances the offset only by what arrived.
   */
  public void readInto(java.io.InputStream paramByteSource, int paramInt)
    throws IOException
  {
    int[] arrayOfInt = (int[])secondary;
    try
    {
      int total = 0;
      while (total < paramInt)
      {
        int n = paramByteSource.read((byte[])primary, arrayOfInt[0] + total, paramInt - total);
        if (n < 0) {
          break;
        }
        total += n;
      }
      // If a read throws, this line is skipped, so the offset is unchanged, but the finally block
      // still closes the stream.
      arrayOfInt[0] += total;
    }
    finally
    {
      paramByteSource.close();
    }
  }
  
  @Override
  public void subscribe(ObservableEmitter paramObserver)
  {
    Logger2.logDebug("observableDiskCache");
    // The Call's request is used as the key for the cached JSON. A null result emits no item but
    // still completes, so subscribers see an empty sequence rather than an error.
    String str = CacheUtils.readJsonStrFromFile(((Call)primary).request());
    if (str != null)
    {
      // Taking a reflect Type rather than a Class lets Gson rebuild generic types such as lists.
      Type localType = (Type)secondary;
      paramObserver.onNext(GsonHolder.gson.fromJson(str, localType));
    }
    paramObserver.onComplete();
  }
  
  public void cacheWriteFailed(Serializable paramSerializable)
  {
    // Only logs; the failed value is not retried or passed on.
    Logger2.log("Fail to insert subscribed data.");
  }
  
  public String getUserAgent()
  {
    return (String)primary;
  }
  
  @Override
  public void pickImageAdFail(String paramString)
  {
    Logger.d("PauseAd", "pickBannerAdFail reason=" + paramString);
    OnBannerAdShowListener localOnBannerAdShowListener = (OnBannerAdShowListener)secondary;
    if (localOnBannerAdShowListener != null) {
      // A failed pick is reported to the listener with the same message as an empty list in
      // pickImageAdSuccess.
      localOnBannerAdShowListener.onBannerAdShowError("image AD data list isEmpty");
    }
    View localView = ((PauseAd)primary).getMContainer();
    if (localView != null) {
      // Color 0 is fully transparent, which removes any dimming left on the container.
      localView.setBackgroundColor(0);
    }
  }
  
  @Override
  public void pickImageAdSuccess(List paramList)
  {
    OnBannerAdShowListener localOnBannerAdShowListener = (OnBannerAdShowListener)secondary;
    PauseAd localPauseAd = (PauseAd)primary;
    StringBuilder localStringBuilder = new StringBuilder("pickBannerAdSuccess targetImageList size=");
    ViewParent localViewParent = null;
    Logger.d("PauseAd", localStringBuilder.append(paramList != null ? Integer.valueOf(paramList.size()) : null).toString());
    View localView;
    int color;
    // The ad is shown only if it is not hidden and the list has at least one image. A null or
    // empty list takes the error branch, just as a hidden ad does.
    if ((!localPauseAd.isHide()) && (paramList != null) && (!paramList.isEmpty()))
    {
      PauseAdView localPauseAdView = localPauseAd.getPauseAdView();
      if (localPauseAdView != null) {
        localPauseAdView.setImageData(paramList);
      }
      View localAdView = localPauseAd.getPauseAdView();
      // The view is added only when it has no parent, because Android's addView throws if the
      // child already has one. This keeps repeated successes from attaching it twice.
      if ((localAdView != null ? localAdView.getParent() : localViewParent) == null)
      {
        RelativeLayout localRelativeLayout = localPauseAd.getPauseAdView();
        if (localRelativeLayout != null) {
          localRelativeLayout.setGravity(Gravity.CENTER);
        }
        ViewGroup localViewGroup = localPauseAd.getMContainer();
        if (localViewGroup != null) {
          localViewGroup.addView(localPauseAd.getPauseAdView());
        }
      }
      if (localOnBannerAdShowListener != null) {
        localOnBannerAdShowListener.onBannerAdShowSuccess();
      }
      localView = localPauseAd.getMContainer();
      if (localView == null) {
        return;
      }
      // The alpha byte CC dims the container with translucent black behind the ad.
      color = Color.parseColor("#CC000000");
    }
    else
    {
      Logger.i("PauseAd", "image AD data list isEmpty isHide=" + localPauseAd.isHide());
      if (localOnBannerAdShowListener != null) {
        localOnBannerAdShowListener.onBannerAdShowError("image AD data list isEmpty");
      }
      localView = localPauseAd.getMContainer();
      if (localView == null) {
        return;
      }
      // Transparent, so a skipped ad leaves no dim background.
      color = 0;
    }
    localView.setBackgroundColor(color);
  }
  
  public void addParam(Object paramObject, String paramString)
  {
    // The builder is sized to name, "=", and value exactly. String.valueOf turns a null value into
    // "null", so addParam(3, "id") stores "id=3" and addParam(null, "x") stores "x=null".
    int i = paramString.length();
    String str = String.valueOf(paramObject);
    int j = str.length();
    String localParam = new StringBuilder(i + 1 + j).append(paramString).append("=").append(str).toString();
    ((ArrayList)primary).add(localParam);
  }
  
  @Override
  public String toString()
  {
    int i = 0;
    switch (kind)
    {
    // For kind 2 this prints the simple class name of secondary, then the collected entries in
    // insertion order, joined by ", " inside braces, for example Foo{id=3, x=null}. secondary must
    // not be null.
    case 2: 
      {
        StringBuilder localStringBuilder = new StringBuilder(100);
        localStringBuilder.append(secondary.getClass().getSimpleName());
        localStringBuilder.append('{');
        ArrayList localArrayList = (ArrayList)primary;
        int j = localArrayList.size();
        for (; i < j; i++)
        {
          localStringBuilder.append((String)localArrayList.get(i));
          // Adds the separator after every entry except the last, so one entry gives Foo{id=3} and
          // none gives Foo{}.
          if (i < j - 1) {
            localStringBuilder.append(", ");
          }
        }
        return localStringBuilder.append('}').toString();
      }
    default: 
      return super.toString();
    }
  }
  
  public String buildDetailUrl(String paramString)
  {
    NextDataRoot localNextDataRoot = (NextDataRoot)secondary;
    NextProps localNextProps;
    PageProps localPageProps;
    if ((localNextDataRoot != null) && ((localNextProps = localNextDataRoot.getProps()) != null)) {
      localPageProps = localNextProps.getPageProps();
    } else {
      localPageProps = null;
    }
    String host;
    if (localPageProps != null) {
      host = localPageProps.getHost();
    } else {
      host = null;
    }
    // A missing props, pageProps or host, or an empty host, yields null instead of a URL.
    if (TextUtils.isEmpty(host)) {
      return null;
    }
    // appendPath encodes each segment, so a slash inside paramString stays part of one segment
    // rather than adding a level.
    Uri.Builder localBuilder = new Uri.Builder().scheme("https").authority(host);
    NextDataRoot localNextDataRoot1 = (NextDataRoot)secondary;
    String locale;
    // Uses "en" when the root or its locale is null. The path becomes locale, detail, type, id,
    // for example en/detail/movie/42 over https.
    if ((localNextDataRoot1 == null) || ((locale = localNextDataRoot1.getLocale()) == null)) {
      locale = "en";
    }
    Uri.Builder localPathBuilder = localBuilder.appendPath(locale).appendPath("detail");
    // Category 1 selects drama; any other value, including unknown ones, falls back to movie.
    if ((localPageProps != null) && (localPageProps.getCategory() == 1)) {
      localPathBuilder.appendPath("drama");
    } else {
      localPathBuilder.appendPath("movie");
    }
    localPathBuilder.appendPath(paramString);
    return localPathBuilder.build().toString();
  }
  
  public SimpleSqlQuery(int paramInt, boolean paramBoolean)
  {
    // Sets only kind. Both fields stay null until assigned directly, since they are public.
    kind = paramInt;
  }
  
  public SimpleSqlQuery(Object paramObject, int paramInt)
  {
    kind = paramInt;
    // Only secondary is set; primary stays null.
    secondary = paramObject;
  }
  
  public SimpleSqlQuery(Object paramObject1, Object paramObject2, int paramInt, boolean paramBoolean)
  {
    kind = paramInt;
    // The first object goes to secondary and the second to primary, the reverse of the argument
    // order in the (int, Object, Object) constructor.
    secondary = paramObject1;
    primary = paramObject2;
  }
  
  public SimpleSqlQuery(Object paramObject)
  {
    kind = 2;
    secondary = paramObject;
    // Builds a kind 2 collector: secondary supplies the name that heads toString, and the empty
    // list gathers addParam entries.
    primary = new ArrayList();
  }
  
  public SimpleSqlQuery(int paramInt, Object paramObject1, Object paramObject2)
  {
    kind = paramInt;
    // Stores the arguments in order: the first object goes to primary and the second to secondary.
    primary = paramObject1;
    secondary = paramObject2;
  }
  
  public SimpleSqlQuery(Locale paramLocale)
  {
    kind = 9;
    primary = paramLocale;
    // Short month names follow the given locale's DateFormatSymbols.
    secondary = DateFormatSymbols.getInstance(paramLocale).getShortMonths();
    Calendar localCalendar = Calendar.getInstance(paramLocale);
    // Field 5 is Calendar.DAY_OF_MONTH, so for a Gregorian calendar this runs from 1 to 31, giving
    // an array of 31 strings.
    int j = localCalendar.getMinimum(5);
    int k = localCalendar.getMaximum(5);
    String[] arrayOfString = new String[k - j + 1];
    int i = j;
    while (i <= k)
    {
      // %02d zero-pads to two digits, so day 1 becomes "01" and day 31 stays "31".
      arrayOfString[(i - j)] = String.format("%02d", new Object[] { Integer.valueOf(i) });
      i += 1;
    }
  }
  
}
