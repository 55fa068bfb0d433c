/*
 * Runs as a Kotlin coroutine body in one of two modes, fixed by the constructor that was used.
 * create copies the fields into a fresh instance bound to the new continuation, and invoke runs
 * that copy's invokeSuspend once with Unit. Mode 0 unescapes page markup, parses it with Jsoup,
 * appends new magnet entries to the shared list, posts the list to the browser view model and logs
 * an analytics event. Mode 1 compares the user's stored subscription count in LitePal with the
 * view model's limit, inserts or refreshes the subscription for the url, and reports the result to
 * the callback.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.ralsadex.browser.model.data.SubscribeData;
import com.ralsadex.browser.model.data.web.WebVideoInfo;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;
import com.ralsadex.browser.portal.browse.viewmodel.PlayVideoViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.litepal.LitePal;

// Variant 0 collects magnet links from page html, variant 1 stores a subscription for the current user.
public final class WebVideoTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds a BrowserViewModel in mode 0 and a Callback6 in mode 1; it is cast according to the
     * mode.
     */
    public final Object holder;
    /**
     * Raw page markup in mode 0; subscription title in mode 1.
     */
    public final String primary;
    /**
     * Page url: used only for logging in mode 0, and as the subscription key with the user id in
     * mode 1.
     */
    public final String url;
    /**
     * Holds the result list in mode 0 and a PlayVideoViewModel in mode 1.
     */
    public final Object text;
    /**
     * Mode selector read by create and invokeSuspend: 0 from the magnet constructor, 1 from the
     * subscription constructor.
     */
    public final int webUrl;

    /**
     * The list passed in is appended to, not copied, so the caller's list receives the parsed
     * entries.
     */
    public WebVideoTask(String str, ArrayList arrayList, String str2, BrowserViewModel browserViewModel, Continuation continuation) {
        super(2, continuation);
        this.webUrl = 0;
        this.primary = str;
        this.text = arrayList;
        this.url = str2;
        this.holder = browserViewModel;
    }

    public WebVideoTask(PlayVideoViewModel playVideoViewModel, String str, String str2, Callback6 callback6, Continuation continuation) {
        super(2, continuation);
        this.webUrl = 1;
        this.text = playVideoViewModel;
        this.primary = str;
        this.url = str2;
        this.holder = callback6;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.webUrl) {
            case 0:
                ArrayList arrayList = (ArrayList) this.text;
                String str = this.url;
                return new WebVideoTask(this.primary, arrayList, str, (BrowserViewModel) this.holder, continuation);
            default:
                PlayVideoViewModel playVideoViewModel = (PlayVideoViewModel) this.text;
                String str2 = this.url;
                return new WebVideoTask(playVideoViewModel, this.primary, str2, (Callback6) this.holder, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope settingsProvider = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.webUrl) {
            case 0:
                // Both branches do the same thing, and invokeSuspend has no suspension point, so
                // the body finishes within this call.
                return ((WebVideoTask) create(settingsProvider, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WebVideoTask) create(settingsProvider, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = false;
        switch (this.webUrl) {
            case 0:
                ResultKt.throwOnFailure(obj);
                String str = this.primary;
                if (str != null) {
                    str = str.replace("\\", "").replace("u003C", "<").replace("&quot;", "");
                }
                // Null or empty markup skips parsing, posting and logging, and Unit is still
                // returned.
                if (!TextUtils.isEmpty(str)) {
                    Iterator<Element> it = Jsoup.parse(str).select("[href^=magnet:]").iterator();
                    while (it.hasNext()) {
                        String attr = it.next().attr("href");
                        if (attr.startsWith("magnet:")) {
                            WebVideoInfo webVideoInfo = new WebVideoInfo();
                            webVideoInfo.setVideoType("MAGNET");
                            webVideoInfo.setVideoUrl(attr);
                            webVideoInfo.setResolution("");
                            // The link doubles as the title, and the resolution stays empty.
                            webVideoInfo.setVideoTitle(attr);
                            // The duplicate check uses the list's contains, which relies on
                            // WebVideoInfo.equals; the list may already hold entries from earlier
                            // runs.
                            if (!((ArrayList) this.text).contains(webVideoInfo)) {
                                ((ArrayList) this.text).add(webVideoInfo);
                            }
                        }
                    }
                    // Posts and logs whenever the list is non-empty, even if this parse added
                    // nothing new.
                    if (!((ArrayList) this.text).isEmpty()) {
                        LogUtil.logDebug("parseMagnet:*** magnet size: " + ((ArrayList) this.text).size() + " webUrl: " + this.url);
                        ((BrowserViewModel) this.holder).getMMagnetLiveData().postValue((ArrayList) this.text);
                        FirebaseAnalyticsHelper.getInstance().logEventWithParams("PARSE_MAGNET_VIDEO_LIST", new Bundle());
                    }
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                PlayVideoViewModel playVideoViewModel = (PlayVideoViewModel) this.text;
                String str2 = playVideoViewModel.getUserId();
                // true tells the callback that the subscription limit is reached
                if (LitePal.where("userId = ?", str2).count(SubscribeData.class) >= playVideoViewModel.maxNumOfSubscribe) {
                    z = true;
                }
                // At the limit nothing is saved or updated; for example, with maxNumOfSubscribe 10
                // and 10 rows for the user, z is true. Below the limit, a row with the same user
                // and url is updated rather than duplicated.
                if (!z) {
                    String str3 = playVideoViewModel.getUserId();
                    String str4 = this.url;
                    SubscribeData findSubscription = AppDataUtils.findSubscription(str3, str4);
                    String str5 = this.primary;
                    // With no match, a new row is inserted with the current time in milliseconds,
                    // even if the title is empty.
                    if (findSubscription == null) {
                        long time = new Date().getTime();
                        SubscribeData subscribeData = new SubscribeData(str3, str5, str4, time);
                        subscribeData.save();
                        Logger2.log("explorer_oversea", 4, "Add subscribed data: " + subscribeData.toString());
                    } else if (!TextUtils.isEmpty(str5)) {
                        SubscribeData findSubscription2 = AppDataUtils.findSubscription(str3, str4);
                        if (findSubscription2 != null) {
                            if (!TextUtils.isEmpty(str5)) {
                                findSubscription2.setTitle(str5);
                            }
                            findSubscription2.setSubscribeDate(new Date().getTime());
                            findSubscription2.update(findSubscription2.getId());
                            Logger2.log("explorer_oversea", 3, "Update exist subscribed data");
                        }
                    }
                }
                ((Callback6) this.holder).onValue(z);
                return Unit.INSTANCE;
        }
    }
}
