/*
 * A coroutine body with two modes chosen by kind. Kind 0 builds a page report and sends it through
 * the shared formatter. Any other kind looks up the domain and passes the answer to callback. Each
 * constructor fills only the fields its own mode reads and leaves the rest null or 0. create
 * rebuilds the same mode for each start, and invoke then runs the body straight through with no
 * suspension point.
 */
package unnamed;

import com.ralsadex.browser.model.data.report.AdBasicInfo;
import com.ralsadex.browser.model.data.report.WebPageDataInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The browser page's per-domain jobs, run off the main thread. kind 0 (BrowserViewModel
 * .reportBrowseInfo): sends the browse report of one page (its url, domain and the seconds it took
 * to load) through the shared report uploader, as the search page sends its own. kind 3
 * (checkDetectDomainExist): tells the callback whether the domain is on the list of sites left out
 * of video detection. Written from its callers.
 */
public final class DomainTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /** The browse page's number in the reports (the home page is 1, search 3). */
    private static final int BROWSE_PAGE_NUM = 2;

    public final int duration;
    public final String url;
    public final String domain;
    public final Function1<Boolean, Unit> callback;
    public final int kind;

    public DomainTask(int duration, String url, String domain, Continuation continuation) {
        super(2, continuation);
        this.duration = duration;
        this.url = url;
        this.domain = domain;
        this.callback = null;
        this.kind = 0;
    }

    /**
     * Pass a non-zero kind here. With kind 0, invokeSuspend would report a null url and a duration
     * of 0, and it would never call callback.
     */
    public DomainTask(String domain, Function1<Boolean, Unit> callback, Continuation continuation, int kind) {
        super(2, continuation);
        this.duration = 0;
        this.url = null;
        this.domain = domain;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        if (kind == 0) {
            return new DomainTask(duration, url, domain, continuation);
        }
        return new DomainTask(domain, callback, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a fresh instance and runs its body at once, with Unit passed in as the previous
        // result.
        return ((DomainTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if result carries a failure. Otherwise the body runs once and returns Unit,
        // never COROUTINE_SUSPENDED.
        ResultKt.throwOnFailure(result);
        if (kind == 0) {
            WebPageDataInfo info = new WebPageDataInfo("YOUR_REPORT_BUSINESS_ID", duration, url, domain, BROWSE_PAGE_NUM);
            // The report is sent under the name "browse", with an empty AdBasicInfo and null as
            // the last argument.
            TemplateFormatter.getSharedInstance().reportBrowseData("browse", info, new AdBasicInfo(), null);
        } else {
            // callback must not be null for non-zero kinds. The Boolean from hasVideoDetect is
            // passed on as it is.
            callback.invoke(WebPageQuery.hasVideoDetect(domain));
        }
        return Unit.INSTANCE;
    }
}
