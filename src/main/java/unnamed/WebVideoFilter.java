/*
 * Classifies intercepted web resource URLs as playable video or as subtitles. filterResource skips
 * pages on an ignored-domain list. It infers a MIME type from ExoPlayer's content-type guess and
 * the URL extension, and falls back once per instance to the request's Accept header. A typed
 * video is posted as a bean to videoLiveData and reported to analytics. A .vtt subtitle URL is
 * stored with its page URL in subtitleWebUrls and launched as a task on the task queue, whose
 * listener the constructor points back at this filter.
 */
package unnamed;

import android.text.TextUtils;
import android.net.Uri;
import android.os.Bundle;

import com.ralsadex.browser.model.data.web.AnalysisWebVideoBean;

import com.google.android.exoplayer2.util.Util;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;

public final class WebVideoFilter {

    public final SingleLiveEvent videoLiveData = new SingleLiveEvent();
    /**
     * Entries are matched as case-sensitive substrings of the page URL, so an entry also matches
     * its subdomains and longer paths.
     */
    public final List ignoredDomains = CollectionHelpers.listOf(new String[]{"google.com", "primevideo.com", "amazon.com/Amazon-Video", "disneyplus.com", "dzen.ru", "messenger.com", "instagram.com", "tiktok.com", "facebook.com", "napchat.com", "twitter.com", "vk.com", "whatsapp.com", "bilibili.com", "youtube.com", "bilibili.tv"});
    public final TaskQueueHelper taskQueue;
    /**
     * Set the first time the Accept header yields a type, so that fallback works only once per
     * filter instance, across all calls and threads.
     */
    public final AtomicBoolean acceptConsumed = new AtomicBoolean(false);
    /**
     * The extension must end the URL or be followed by ?, &, #, %, ; or /. Matching runs on a
     * lower-cased copy, so ".VTT" also counts.
     */
    public final Pattern subtitlePattern = Pattern.compile("\\.(vtt|srt|ttml|ass)(?:[\\?&#%;/]|$)");
    /**
     * Same boundary rule for video extensions: "a.mp4?x=1" matches, "a.mp4x" does not.
     */
    public final Pattern filterResourceUrl = Pattern.compile("\\.(mp4|mp4v|m4v|mkv|m3u8|mpd)(?:[\\?&#%;/]|$)");
    /**
     * Maps each queued .vtt subtitle URL to the page it came from. It is a concurrent map, so it
     * can be written from several threads without extra locking.
     */
    public final ConcurrentHashMap subtitleWebUrls = new ConcurrentHashMap();
    public final SingleLiveEvent resultLiveData = new SingleLiveEvent();

    public WebVideoFilter() {
        taskQueue = new TaskQueueHelper(10);
        taskQueue.listener = this;
    }

    /**
     * from feeds the analytics event name ("load" gives "VD_LOAD"), url is the resource URL,
     * pageUrl the page URL, title the title and headers the request headers. An empty resource URL
     * does nothing.
     */
    public final void filterResource(CoroutineScope coroutineScope, Map headers, String from, String url, String pageUrl, String title) {
        // Subtitle MIME type. It ends as null when the URL has no subtitle extension.
        String str5 = "";
        Matcher matcher;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Iterable iterable = this.ignoredDomains;
        // Pages whose address contains an ignored domain are skipped entirely.
        l1:
        {
            // An empty list skips the loop. A null page URL never matches, so such pages are still
            // processed.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                for (Object next : iterable) {
                    if (pageUrl != null && StringsKt.contains(pageUrl, (String) next, false)) {
                        break l1;
                    }
                }
            }
            // Default for the Accept-header guess. It is kept only when the header names video/mp4
            // and no mpegurl type.
            String guessVideoMimeType = "video/mp4";
            String mimeType;
            if (url != null && url.length() != 0) {
                Object typeNotNull;
                try {
                    Uri parse = Uri.parse(url);
                    // DASH is the default, kept for content type 0 and for an "mpd" extension.
                    typeNotNull = "application/dash+xml";
                    // ExoPlayer's content-type codes are 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP
                    // and 4 other. Any other value gives no type.
                    switch (Util.inferContentType(parse)) {
                        case 0:
                            break;
                        case 1:
                            typeNotNull = "application/vnd.ms-sstr+xml";
                            break;
                        case 2:
                            typeNotNull = "application/x-mpegURL";
                            break;
                        case 3:
                            typeNotNull = "application/x-rtsp";
                            break;
                        case 4:
                            Locale locale = Locale.ROOT;
                            String lowerCase = url.toLowerCase(locale);
                            matcher = this.filterResourceUrl.matcher(lowerCase);
                            // Stays empty when nothing matches, which falls to the default branch
                            // and gives no type.
                            String group = "";
                            // The last matching extension in the URL decides the type.
                            while (matcher.find()) {
                                group = matcher.group(1);
                            }
                            if (group != null) {
                                switch (group) {
                                    case "m3u8":
                                        typeNotNull = "application/x-mpegURL";
                                        break;
                                    case "mkv":
                                        typeNotNull = "video/x-matroska";
                                        break;
                                    case "m4v":
                                    case "mp4":
                                    case "mp4v":
                                        typeNotNull = "video/mp4";
                                        break;
                                    case "mpd":
                                        break;
                                    default:
                                        typeNotNull = "";
                                        break;
                                }
                            } else {
                                typeNotNull = "";
                            }
                            break;
                        default:
                            typeNotNull = "";
                            break;
                    }
                } catch (Throwable e) {
                    // Any exception while inferring is wrapped as a Kotlin Result failure, then
                    // logged below and turned into an empty type.
                    typeNotNull = ResultKt.createFailure(e);
                }
                Throwable exceptionOrNull = typeNotNull instanceof Result.Failure ? ((Result.Failure) typeNotNull).exception : null;
                if (exceptionOrNull != null) {
                    Logger2.logMessage("guessVideoMimeType: " + exceptionOrNull + " " + url);
                    typeNotNull = "";
                }
                mimeType = (String) typeNotNull;
            } else {
                mimeType = "";
            }
            // The URL gave no type, so the request's Accept header is tried instead, unless an
            // earlier call already used that fallback.
            if (mimeType.length() <= 0) {
                AtomicBoolean atomicBoolean = this.acceptConsumed;
                // The Accept header is used as a fallback only once.
                if (!atomicBoolean.get()) {
                    // Without headers the guess is empty, so no type is set and the flag stays
                    // unset.
                    if (headers == null || headers.isEmpty()) {
                        guessVideoMimeType = "";
                    } else {
                        Object obj;
                        // Finds the first header whose name equals "accept" in any letter case. A
                        // missing header counts as an empty value.
                        Iterator it = headers.entrySet().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            Object next2 = it.next();
                            String str8 = (String) ((Map.Entry) next2).getKey();
                            if (str8 != null && str8.equalsIgnoreCase("accept")) {
                                obj = next2;
                                break;
                            }
                        }
                        Map.Entry entry = (Map.Entry) obj;
                        String obj2 = entry != null ? (String) entry.getValue() : null;
                        if (obj2 == null) {
                            obj2 = "";
                        }
                        if (StringsKt.contains(obj2, "mpegurl", true)) {
                            guessVideoMimeType = "application/x-mpegURL";
                        } else if (!StringsKt.contains(obj2, "video/mp4", true)) {
                            guessVideoMimeType = !StringsKt.contains(obj2, "application/mp4", true) ? "" : "video/mp4";
                        }
                        // compareAndSet lets only one caller claim the one-time fallback. A caller
                        // that loses the race keeps the empty type and publishes no video.
                        if (!TextUtils.isEmpty(guessVideoMimeType) && atomicBoolean.compareAndSet(false, true)) {
                            mimeType = guessVideoMimeType;
                        }
                    }
                }
            }
            // The URL is already known to be non-empty here, because empty URLs returned at the
            // top.
            if (!TextUtils.isEmpty(url)) {
                if (url != null) {
                    Locale locale2 = Locale.ROOT;
                    String lowerCase2 = url.toLowerCase(locale2);
                    matcher = this.subtitlePattern.matcher(lowerCase2);
                } else {
                    matcher = null;
                }
                // Unlike the video check, the first subtitle extension found decides.
                if (matcher != null && matcher.find()) {
                    String group2 = matcher.group(1);
                    String typeNotNull2;
                    switch (group2) {
                        case "vtt":
                            typeNotNull2 = "text/vtt";
                            break;
                        case "ttml":
                            typeNotNull2 = "video/subtitle";
                            break;
                        case "ass":
                            typeNotNull2 = "video/subtitle";
                            break;
                        case "srt":
                            typeNotNull2 = "application/x-subrip";
                            break;
                        default:
                            typeNotNull2 = null;
                            break;
                    }
                    str5 = typeNotNull2;
                } else {
                    str5 = null;
                }
            }
            // Only a URL with a resolved video type is published. The same URL can also be handled
            // as a subtitle below, since both checks run independently.
            if (!TextUtils.isEmpty(mimeType)) {
                AnalysisWebVideoBean analysisWebVideoBean = new AnalysisWebVideoBean();
                analysisWebVideoBean.setMimeType(mimeType);
                analysisWebVideoBean.setUrl(url);
                analysisWebVideoBean.setWebUrl(pageUrl);
                analysisWebVideoBean.setTitle(title);
                analysisWebVideoBean.setHeaders(headers);
                this.videoLiveData.postValue(analysisWebVideoBean);
                Bundle bundle = new Bundle();
                // Logs the page's domain under one fixed event, then a per-source event whose name
                // comes from the source name upper-cased in the root locale.
                bundle.putString("WebDomain", UrlUtils.getDomain(pageUrl));
                FirebaseAnalyticsHelper.getInstance().logEventWithParams("STATUS_DOMAIN_WEBVIDEO_PLAYER", bundle);
                FirebaseAnalyticsHelper analytics = FirebaseAnalyticsHelper.getInstance();
                String upperCase = from.toUpperCase(Locale.ROOT);
                analytics.logEvent("VD_".concat(upperCase));
                Logger2.logDebug("filterOutResourceUrl " + from + "：" + headers + " " + url);
            }
            if (!TextUtils.isEmpty(str5)) {
                // Only WebVTT subtitles are stored and queued. SubRip is only logged, and TTML or
                // ASS matches are dropped.
                if (Intrinsics.areEqual(str5, "text/vtt")) {
                    // This second check is case-sensitive, so a URL whose extension matched only
                    // as upper-case ".VTT" is not queued.
                    if (url != null && StringsKt.contains(url, ".vtt", false)) {
                        if (pageUrl != null) {
                            // Remembers the source page for the subtitle URL. A repeated URL
                            // overwrites the earlier page.
                            this.subtitleWebUrls.put(url, pageUrl);
                        }
                        TaskQueueHelper taskQueueHelper = this.taskQueue;
                        if (taskQueueHelper != null) {
                            // Launched in the caller's scope, with the queue's dispatcher choosing
                            // the thread that runs the task for this URL.
                            BuildersKt.launch(coroutineScope, (CoroutineContext) taskQueueHelper.dispatcher, CoroutineStart.DEFAULT, new CoroutineTask(taskQueueHelper, url, null, 12));
                        }
                        Logger2.logDebug("subtitleMimeType vtt：".concat(url));
                    }
                } else if (Intrinsics.areEqual(str5, "application/x-subrip")) {
                    Logger2.logDebug("subtitleMimeType srt：".concat(url));
                }
            }
        }
    }
}
