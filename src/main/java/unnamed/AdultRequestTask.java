/*
 * Wraps a list and an integer type that picks what each entry point does with it. execute builds
 * one of two API requests from the list and wires the response to an observer built from the
 * caller's callback, and invoke hands the list to a listener. Both methods read the same type, so
 * a value's meaning must stay consistent across them.
 */
package unnamed;

import com.ralsadex.browser.model.api.DomainAdultDetailApi;
import com.ralsadex.browser.model.api.ReportAdultApi;

import java.util.List;

public final class AdultRequestTask implements ListLoader, Action {
    public final int type;
    public final List items;

    public AdultRequestTask(List list, int i, Object obj) {
        this.type = i;
        this.items = list;
    }

    public AdultRequestTask(List list, int i) {
        this.type = i;
        this.items = list;
    }

    @Override
    public final void execute(DisposableCallbackObserver disposableCallbackObserver) {
        int i = this.type;
        List list = this.items;
        // Any nonzero type, not only 1, takes the detail request; just 0 sends the report request.
        if (i != 0) {
            DomainAdultDetailApi webcatInfoApi = new DomainAdultDetailApi(list);
            RequestHeaderAppender.subscribeWithHeaders(webcatInfoApi.build(), new DomainAdultDetailObserver(disposableCallbackObserver));
            return;
        }
        ReportAdultApi websiteMoveApi = new ReportAdultApi(list);
        RequestHeaderAppender.subscribeWithHeaders(websiteMoveApi.build(), new ReportAdultObserver(disposableCallbackObserver));
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        List list = this.items;
        // Here only exactly 1 is special, so a type of 2 runs the detail request in execute yet
        // reaches onCues here.
        if (i == 1) {
            ((AnalyticsEventListener) obj).getClass();
            return;
        }
        ((PlayerEventListener) obj).onCues(list);
    }
}
