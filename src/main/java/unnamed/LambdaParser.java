/*
 * One instance handles one result, picked by type. Types 0, 2 and 4 take a Throwable and log a
 * failed search, data or home report. Types 1 and 3, and any other type, take a String. Types 1
 * and the default log the returned string. Every branch disposes the uploader's
 * pendingSubscription, if it is set, and returns Unit, as a Kotlin Function1 result needs.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The report uploader's result handlers: each logs the outcome and lets go of the uploader's
 * pending subscription.
 */
public final class LambdaParser implements Function1
{
    /**
     * Chooses the branch of invoke. Any value outside 0 to 4 takes the default branch.
     */
    public final int type;
    public final BrowseReportUploader reporter;

    public LambdaParser(Object callback, BrowseReportUploader reporter, int type) {
        this.type = type;
        this.reporter = reporter;
    }

    @Override
    public final Object invoke(Object o)
    {
        int type = this.type;
        Unit unitValue = Unit.INSTANCE;
        Object value = reporter;
        switch (type) {
            default:
                // The default branch expects the search report's String result. Any other argument
                // type throws ClassCastException.
                ErrorLogger4.logValue("reportSearchDataInfo*** 33757E22E7 ", (String) o);
                CallbackSubscriber dh2;
                dh2 = ((BrowseReportUploader) value).pendingSubscription;
                if (dh2 != null) {
                    // The report is finished, so the subscription that was waiting on it is let
                    // go.
                    DisposableHelper.dispose(dh2);
                }
                return unitValue;
            case 4:

                Throwable th = (Throwable) o;
                // A null throwable throws NullPointerException here, before anything is logged or
                // disposed.
                th.getClass();
                Logger2.logError("network available, reportHomeDataInfo failed:" + th);
                CallbackSubscriber dh;
                dh = ((BrowseReportUploader) value).pendingSubscription;
                if (dh != null) {
                    DisposableHelper.dispose(dh);
                }
                return unitValue;
            case 3:
                // Type 3 only casts its result and disposes; it logs nothing.
                String str = (String) o;
                CallbackSubscriber dh3;
                dh3 = ((BrowseReportUploader) value).pendingSubscription;
                if (dh3 != null) {
                    DisposableHelper.dispose(dh3);
                }
                return unitValue;
            case 2:
                Throwable th3 = (Throwable) o;
                th3.getClass();
                Logger2.logError("network available, reportDataInfo failed:" + th3);
                CallbackSubscriber dh4;
                dh4 = ((BrowseReportUploader) value).pendingSubscription;
                if (dh4 != null)
                    DisposableHelper.dispose(dh4);
                return unitValue;
            case 1:
                ErrorLogger4.logValue("reportDataInfo*** 3B9E448CAC ", (String) o);
                CallbackSubscriber dh5;
                dh5 = ((BrowseReportUploader) value).pendingSubscription;
                if (dh5 != null) {
                    DisposableHelper.dispose(dh5);
                }
                return unitValue;
            case 0:
                Throwable th0 = (Throwable) o;
                th0.getClass();
                Logger2.logError("network available, reportSearchDataInfo failed:" + th0);
                CallbackSubscriber dh0;
                dh0 = ((BrowseReportUploader) value).pendingSubscription;
                if (dh0 != null) {
                    DisposableHelper.dispose(dh0);
                }
                return unitValue;
        }

    }

    /**
     * Takes only the uploader and the type, which are the two values invoke uses.
     */
    public LambdaParser(BrowseReportUploader browseReportUploader,int i) {
        type = i;
        reporter = browseReportUploader;
    }
}
