/*
 * One coroutine body with three variants chosen by the variant field. Variant 0 rewrites the URL
 * of a browsing-history row, 1 runs a reverse search through the view model's
 * googleLensRepository, and 2 runs an image search through its imageSearchRepository. create
 * clones the task for a new continuation with the same variant, view model and URL, and invoke
 * runs invokeSuspend on that clone. Variants 1 and 2 make blocking OkHttp calls and turn failures
 * into a null result plus a log entry instead of throwing.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.ralsadex.browser.model.data.BrowseHistory;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.litepal.LitePal;

public final class BrowserSuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Any value other than 0 or 1 takes the last branch of every switch, so it behaves as variant
     * 2.
     */
    public final int variant;
    public final BrowserViewModel viewModel;
    /**
     * For variant 0 this is the new URL to store; for variants 1 and 2 it is the URL being
     * searched.
     */
    public final String url;

    /**
     * The 2 passed to SuspendLambda is the arity, matching the two arguments invoke receives.
     */
    public BrowserSuspendTask(BrowserViewModel browserViewModel, String str, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = browserViewModel;
        this.url = str;
    }

    /**
     * Ignores the scope argument; each call builds a fresh task bound to the given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new BrowserSuspendTask(this.viewModel, this.url, continuation, 0);
            case 1:
                return new BrowserSuspendTask(this.viewModel, this.url, continuation, 1);
            default:
                return new BrowserSuspendTask(this.viewModel, this.url, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // Variant 0 discards the body's result and always returns Unit. The others pass
            // the result through.
            case 0:
                ((BrowserSuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                return ((BrowserSuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BrowserSuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                // Rethrows if the resumed result is a failure, before any work is done.
                ResultKt.throwOnFailure(obj);
                // Only when mBrowserHistoryModel is set, it finds rows whose url equals
                // webUrlOnReceivedTitle, newest date first, and points the first one at the new
                // URL. No match means no write.
                if (this.viewModel.mBrowserHistoryModel != null) {
                    BrowserViewModel browserViewModel = this.viewModel;
                    List list = LitePal.where("userid=? and url=?", browserViewModel.mUserModel != null ? "unknown" : null, browserViewModel.webUrlOnReceivedTitle).order("date DESC").find(BrowseHistory.class);
                    if (list != null && !list.isEmpty()) {
                        BrowseHistory browseHistory = (BrowseHistory) list.get(0);
                        browseHistory.setUrl(this.url);
                        // update with the row's id writes back only that row.
                        browseHistory.update(browseHistory.getId());
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                PrerenderParser prerenderParser = this.viewModel.googleLensRepository;
                String str = this.url;
                prerenderParser.getClass();
                Object searchResult = null;
                Response execute = null;
                try {
                    // The URL is UTF-8 form-encoded into the query, so spaces become plus signs
                    // and reserved characters are percent-escaped.
                    Request build = new Request.Builder().url(prerenderParser.baseUrl + "/uploadbyurl?url=" + URLEncoder.encode(str, StandardCharsets.UTF_8.toString())).addHeader("User-Agent", BrowserUtils.buildUserAgent()).build();
                    // execute blocks the calling thread until the response arrives.
                    execute = prerenderParser.client.newCall(build).execute();
                    if (execute.body() != null) {
                        // A null result from parsePrerenderScript leaves searchResult null.
                        List parsePrerenderScript = PrerenderParser.parsePrerenderScript(execute.body().string());
                        if (parsePrerenderScript != null) {
                            searchResult = PrerenderParser.parseSearchResult(parsePrerenderScript);
                            Log.d("ea1", new Gson().toJson(searchResult));
                        }
                    }
                } catch (IOException e) {
                    // Failures are logged, not rethrown; a failure before parseSearchResult
                    // returns leaves searchResult null.
                    Log.e("ea1", "Network error occurred while searching by URL", e);
                } catch (Exception e2) {
                    Log.e("ea1", "Error occurred while searching by URL", e2);
                } finally {
                    // Closing releases the response whether parsing succeeded or failed.
                    if (execute != null) {
                        execute.close();
                    }
                }
                return searchResult;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                ImageSearchParser imageSearchParser = this.viewModel.imageSearchRepository;
                String imageUrl = this.url;
                imageSearchParser.getClass();
                // An empty or null URL returns null without sending a request.
                if (TextUtils.isEmpty(imageUrl)) {
                    return null;
                }
                try {
                    String encode = URLEncoder.encode(imageUrl, StandardCharsets.UTF_8.toString());
                    Request build2 = new Request.Builder().url("https://images.google.com/searchbyimage?safe=off&sbisrc=tg&image_url=" + encode).addHeader("User-Agent", BrowserUtils.getSystemUserAgent()).addHeader("Referer", "https://www.google.com/").addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8").addHeader("Accept-Language", "en-US,en;q=0.5").build();
                    // try-with-resources closes the response on every return path inside.
                    try (Response execute2 = imageSearchParser.client.newCall(build2).execute()) {
                        // Any status outside 200 to 299 is logged with its code and yields null.
                        if (!execute2.isSuccessful()) {
                            Log.e("ImageSearchRepository", "Network request failed: " + execute2.code());
                            return null;
                        }
                        ResponseBody body = execute2.body();
                        String textContent;
                        Document document;
                        // A missing body leaves document null, which is then logged as a parse
                        // failure.
                        if (body != null && (textContent = body.string()) != null) {
                            document = Jsoup.parse(textContent);
                        } else {
                            document = null;
                        }
                        if (document != null) {
                            return ImageSearchParser.parseSearchResult(document);
                        }
                        Log.e("ImageSearchRepository", "Document parsing failed");
                        return null;
                    }
                } catch (IOException e5) {
                    // Encoding and network failures, and any other exception, are logged and
                    // return null.
                    Log.e("ImageSearchRepository", "Network error during image search", e5);
                    return null;
                } catch (Exception e6) {
                    Log.e("ImageSearchRepository", "Error during image search", e6);
                    return null;
                }
            }
        }
    }
}
