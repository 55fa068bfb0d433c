/*
 * A coroutine body with two behaviors chosen by classId. Case 0 shows the string as a percentage
 * in the scale text; any other value checks whether url is a results page of the active search
 * engine and fills the search input with the decoded query keyword, or with the raw url. Matching
 * results and the keyword are stored on the shared URLPatterns instance, so they persist between
 * runs. create copies navigationView, url and classId into a new instance bound to the given
 * continuation, and invoke builds one and runs it at once.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

import com.ralsadex.browser.bean.SearchEngineConfig;
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PelreVioKeywordUpdater extends SuspendLambda implements Function2 {
    public final int classId;
    public final PelreVioNavigationView navigationView;
    /**
     * In case 0 this holds the value shown as a percentage; for example "125" is shown as "125%".
     */
    public final String url;

    public PelreVioKeywordUpdater(PelreVioNavigationView pelreVioNavigationView, String str, Continuation continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.navigationView = pelreVioNavigationView;
        this.url = str;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        switch (this.classId) {
            case 0:
                // Rethrows if the resumed value carries a failure.
                ResultKt.throwOnFailure(it);
                TextView tvScaleValue = this.navigationView.getScaleValueText();
                if (tvScaleValue != null) {
                    tvScaleValue.setText(this.url + '%');
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(it);
                URLPatterns urlPatterns = URLPatterns.getInstance();
                SearchEngineConfig currentSearchEngineConfig = SearchEngineManager.getInstance().getActiveConfig();
                boolean isGoogle;
                // Matching runs only for a non-empty url when there is no active config, or it is
                // not a CMS config, or it is named Google. With no config, isGoogle keeps whatever
                // value the shared URLPatterns held before.
                if (!TextUtils.isEmpty(this.url) && (currentSearchEngineConfig == null || !currentSearchEngineConfig.isCmsConfig() || "Google".equals(currentSearchEngineConfig.getName()))) {
                    try {
                        String host = new URL(this.url).getHost();
                        if (currentSearchEngineConfig != null) {
                            String name = currentSearchEngineConfig.getName();
                            urlPatterns.isGoogle = Intrinsics.areEqual(name, "Google")
                                    ? Pattern.matches("^www\\.google\\.com(\\.[a-z]{2})?$", host)
                                    : Intrinsics.areEqual(name, "Yahoo")
                                    ? Pattern.matches("^([a-z]{2}\\.)?search\\.yahoo\\.com$", host)
                                    : Intrinsics.areEqual(currentSearchEngineConfig.getHost(), host);
                        }
                    } catch (MalformedURLException e) {
                        // A malformed url is treated as not being a results page.
                        urlPatterns.isGoogle = false;
                        e.printStackTrace();
                    }
                    isGoogle = urlPatterns.isGoogle;
                } else {
                    urlPatterns.isGoogle = false;
                    isGoogle = false;
                }
                if (!isGoogle) {
                    TextView tvSearchKeyword = this.navigationView.getSearchInput();
                    if (tvSearchKeyword != null) {
                        tvSearchKeyword.setText(this.url);
                    }
                } else {
                    // Resetting the keyword makes a failed extraction fall back to the raw url
                    // below.
                    urlPatterns.keyword = "";
                    SearchEngineConfig currentSearchEngineConfig2 = SearchEngineManager.getInstance().getActiveConfig();
                    if (!TextUtils.isEmpty(this.url) && (currentSearchEngineConfig2 == null || !currentSearchEngineConfig2.isCmsConfig() || "Google".equals(currentSearchEngineConfig2.getName()))) {
                        if (currentSearchEngineConfig2 != null && currentSearchEngineConfig2.isCmsConfig() && "Google".equals(currentSearchEngineConfig2.getName())) {
                            // A CMS config named Google has its query key forced to "q=" before
                            // matching.
                            currentSearchEngineConfig2.setQueryKey("q=");
                        }
                        Matcher matcher = null;
                        if (currentSearchEngineConfig2 != null) {
                            // The pattern matches ? or &, the query key (inserted into the regex
                            // as it is), one or more non-& characters and an optional trailing &.
                            // For example, key "q=" and url ".../search?q=foo+bar&hl=en" match
                            // "?q=foo+bar&".
                            Pattern compile = Pattern.compile("(\\?|&)" + currentSearchEngineConfig2.getQueryKey() + "[^&]+&?");
                            String str = this.url;
                            if (str != null) {
                                matcher = compile.matcher(str);
                            }
                            if (matcher != null && matcher.find()) {
                                try {
                                    String group = matcher.group();
                                    if (!TextUtils.isEmpty(group)) {
                                        // Strip the leading separator and query key, and a trailing '&' if present
                                        if (group.length() <= 0 || group.charAt(group.length() - 1) != '&') {
                                            // Skips the separator and the key, and also drops a
                                            // trailing &: "?q=foo+bar&" with key "q=" becomes
                                            // substring(3, 10), which is "foo+bar".
                                            group = group.substring(currentSearchEngineConfig2.getQueryKey().length() + 1);
                                        } else {
                                            group = group.substring(currentSearchEngineConfig2.getQueryKey().length() + 1, group.length() - 1);
                                        }
                                        urlPatterns.keyword = group;
                                        // Plus signs become %20 before decoding, so "foo+bar"
                                        // turns into "foo bar", while an encoded %2B still decodes
                                        // to '+', so "c%2B%2B" gives "c++".
                                        urlPatterns.keyword = group.replace("+", "%20");
                                        urlPatterns.keyword = URLDecoder.decode(urlPatterns.keyword, "UTF-8");
                                    }
                                } catch (Exception e2) {
                                    // If decoding throws, the keyword keeps the undecoded text
                                    // that was already assigned, for example "foo%20bar".
                                    e2.printStackTrace();
                                }
                            } else {
                                LogUtil.logDebug("URL contains no information of keyword.");
                            }
                        }
                    }
                    String keyword = urlPatterns.keyword;
                    TextView tvSearchKeyword = this.navigationView.getSearchInput();
                    // An empty keyword falls back to showing the full url.
                    if (TextUtils.isEmpty(keyword)) {
                        if (tvSearchKeyword != null) {
                            tvSearchKeyword.setText(this.url);
                        }
                    } else if (tvSearchKeyword != null) {
                        tvSearchKeyword.setText(keyword);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new PelreVioKeywordUpdater(this.navigationView, this.url, continuation, 0);
            default:
                return new PelreVioKeywordUpdater(this.navigationView, this.url, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ((PelreVioKeywordUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((PelreVioKeywordUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
