/*
 * A coroutine body in SuspendLambda form. create copies every captured value into a fresh
 * instance, invoke builds that instance and runs invokeSuspend, and invokeSuspend does all the
 * work with no suspension point. setDataSource with a URL reads from the network and blocks, so
 * the dispatcher the caller picks decides which thread waits.
 */
package unnamed;

import android.media.MediaMetadataRetriever;

import com.ralsadex.browser.model.data.web.WebVideoInfo;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;

import java.util.HashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Reads a detected MP4's length and picture size with MediaMetadataRetriever (with the page's
 * request headers) and publishes the video to the page (BrowserViewModel.retrieverVideoInfo). mode
 * is only which path started it (0 below API 30 on IO, 1 from API 30 on Default); both read the
 * same way. A file whose metadata can't be read is not published. Written from its callers.
 */
public final class Mp4ExtractTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map<String, String> headers;
    public final String webUrl;
    public final String videoType;
    public final String url;
    public final String videoTitle;
    public final BrowserViewModel viewModel;
    public final CoroutineScope videoDetectScope;
    public final int mode;

    public Mp4ExtractTask(Map<String, String> headers, String webUrl, String videoType, String url, String videoTitle,
                          BrowserViewModel viewModel, CoroutineScope videoDetectScope, Continuation continuation, int mode) {
        super(2, continuation);
        this.headers = headers;
        this.webUrl = webUrl;
        this.videoType = videoType;
        this.url = url;
        this.videoTitle = videoTitle;
        this.viewModel = viewModel;
        this.videoDetectScope = videoDetectScope;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets its own instance. The value argument is ignored because the task takes no
        // input.
        return new Mp4ExtractTask(headers, webUrl, videoType, url, videoTitle, viewModel, videoDetectScope, continuation, mode);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((Mp4ExtractTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure handed in as the resume value is rethrown here, before any work starts.
        ResultKt.throwOnFailure(result);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A null headers map becomes an empty one for the retriever, but the original,
            // possibly null, map is what gets stored on the info.
            retriever.setDataSource(url, headers != null ? headers : new HashMap<>());
            // extractMetadata returns null for a key the file does not carry, which is why each
            // value is checked below.
            String durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            WebVideoInfo info = new WebVideoInfo();
            info.setWebUrl(webUrl);
            info.setVideoType(videoType);
            info.setVideoUrl(url);
            info.setVideoTitle(videoTitle);
            info.setHeaders(headers);
            // The duration arrives as milliseconds text, and integer division drops the fraction:
            // "125900" becomes 125 seconds. Text that is not a number throws NumberFormatException
            // into the catch, so nothing is published.
            if (durationMs != null) {
                // seconds
                info.setDuration((int) (Long.parseLong(durationMs) / 1000L));
            }
            // Both sides must be present: "1920" and "1080" give "1920x1080". If either is
            // missing, the resolution stays unset and the rest is still published.
            if (width != null && height != null) {
                info.setResolution(width + "x" + height);
            }
            // Reached only when every read above succeeded; any exception skips publishing.
            viewModel.publishVideoInfo(info);
        } catch (Exception e) {
            // The failure is logged with the URL and swallowed, so the coroutine ends normally.
            LogUtil.logError("extractMP4VideoInfo fail: " + e.getMessage() + " " + url);
        } finally {
            try {
                // release runs on every path to free the retriever; a failure of release is only
                // logged.
                retriever.release();
            } catch (Exception e) {
                LogUtil.logError("extractMP4VideoInfo release: " + e.getMessage());
            }
        }
        // Unit is returned directly, so the coroutine never suspends.
        return Unit.INSTANCE;
    }
}
