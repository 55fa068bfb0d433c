/*
 * Observable source that, on each subscription, builds one API request from three stored strings
 * and subscribes to it with an observer that wraps the emitter. The int type picks the request
 * class and its matching observer: 0 to 3 select four fixed pairs, and every other value takes the
 * default branch. Every request goes through RequestHeaderAppender.subscribeWithHeaders, so the
 * header handling is shared across all five cases.
 */
package unnamed;

import com.ralsadex.browser.model.api.GoogleUrlRecommendApi;
import com.ralsadex.browser.model.api.PlayRecComplaintListApi;
import com.ralsadex.browser.model.api.RecommendFlagApi;
import com.ralsadex.browser.model.api.ReportFreeStreamPlayedApi;
import com.ralsadex.browser.model.api.YmlAdPositionApi;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ApiRequestTask implements ObservableOnSubscribe {
    public final int type;
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;

    /** filter is the RecommendFilter that builds the request; the task keeps only the strings and the kind. */
    public ApiRequestTask(Object filter, String str, String str2, String str3, int i) {
        this.type = i;
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = str3;
    }

    public ApiRequestTask(String str, String str2, String str3, int i) {
        this.type = i;
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = str3;
    }

    @Override
    public final void subscribe(ObservableEmitter disposableCallbackObserver) {
        // The locals are named in reverse, so str3 holds firstArg; each request constructor still
        // receives first, second and third in that order.
        int i = this.type;
        String str = this.thirdArg;
        String str2 = this.secondArg;
        String str3 = this.firstArg;
        // Each case returns right after subscribing, so one subscription issues exactly one
        // request, and subscribing again issues a new one.
        switch (i) {
            case 0:
                RequestHeaderAppender.subscribeWithHeaders(new PlayRecComplaintListApi(str3, str2, str).build(), new ComplaintListObserver(disposableCallbackObserver));
                return;
            case 1:
                RequestHeaderAppender.subscribeWithHeaders(new ReportFreeStreamPlayedApi(str3, str2, str).build(), new FreeStreamReportObserver(disposableCallbackObserver));
                return;
            case 2:
                RequestHeaderAppender.subscribeWithHeaders(new YmlAdPositionApi(str3, str2, str).build(), new YmlAdPositionSubscriber(disposableCallbackObserver));
                return;
            case 3:
                RequestHeaderAppender.subscribeWithHeaders(new RecommendFlagApi(str3, str2, str).build(), new RecommendFlagObserver(disposableCallbackObserver));
                return;
            // Reached for any type outside 0 to 3, negative values included.
            default:
                RequestHeaderAppender.subscribeWithHeaders(new GoogleUrlRecommendApi(str3, str2, str).build(), new GoogleUrlRecommendObserver(disposableCallbackObserver));
                return;
        }
    }
}
