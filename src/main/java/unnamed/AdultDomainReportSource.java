/*
 * Turns the adult-domain report into an RxJava source. Each subscription builds a new report
 * request from the list and passes the emitter to ReportAdultObserver, which produces the Boolean.
 */
package unnamed;

import com.ralsadex.browser.model.api.ReportAdultApi;
import com.ralsadex.browser.model.data.AdultInfoBean;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Sends the browser page's adult-domain findings (BrowserViewModel.reportAdultDomain and
 * reportLocalAdultData, kind 0) and emits whether the server took them. The request's path is a
 * hidden string (EncodedStrings.STRING_24), so it reaches no server here. Written from its
 * callers.
 */
public final class AdultDomainReportSource implements ObservableOnSubscribe<Boolean> {
    public final List<AdultInfoBean> list;
    public final int kind;

    public AdultDomainReportSource(List<AdultInfoBean> list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        // Nothing runs until subscribe is called, and each new subscription sends the same list
        // again as a new request.
        RequestHeaderAppender.subscribeWithHeaders(new ReportAdultApi(list).build(), new ReportAdultObserver(emitter));
    }
}
