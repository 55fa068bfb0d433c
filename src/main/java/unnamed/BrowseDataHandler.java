package unnamed;

import com.ralsadex.browser.portal.home.viewmodel.MainPageViewModel;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One function object serving two callbacks, chosen by kind. The arg fields hold different types
 * for each kind. (A library's kind 1, a grouped-value store on DataStore preferences that no app
 * code creates, is split off into BrowseDataHandlerLibraryCases.)
 */
public final class BrowseDataHandler implements Function1 {

    public final int kind;

    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    public BrowseDataHandler(final Object reportInfo, final Object requestId, final Object callback, final int kind) {
        this.kind = kind;
        this.arg1 = reportInfo;
        this.arg2 = requestId;
        this.arg3 = callback;
    }

    @Override
    public final Object invoke(final Object p0) {
        final int kind = this.kind;
        final Object o = this.arg3;
        final Object o2 = this.arg2;
        final Object o3 = this.arg1;
        switch (kind) {
            // Any kind other than 0 clears adult content through the view model.
            default: {
                MainPageViewModel.clearAdultWithApiSuccess((List) o3, (SerialIntValue) o2, (MainPageViewModel) o, (List) p0);
                return Unit.INSTANCE;
            }
            case 0: {
                final String s5 = (String) o3;
                final Callback6 f = (Callback6) o2;
                final BrowseReportUploader uploader = (BrowseReportUploader) o;
                final String s6 = (String) p0;
                // Kind 0 logs, passes the result to the callback if there is one, and disposes the
                // uploader's pending subscription.
                LogUtil.logDebug("reportBrowseDataInfo*** " + s5 + " " + s6);
                if (f != null) {
                    f.onValue(s6);
                }
                final CallbackSubscriber subscription = uploader.pendingSubscription;
                if (subscription != null) {
                    DisposableHelper.dispose(subscription);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
