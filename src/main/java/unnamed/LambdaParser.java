package unnamed;

public final class LambdaParser implements SequenceStep
{
    public final int type;
    public final BrowseReportUploader reporter;

    public LambdaParser(ResultCallback callback, BrowseReportUploader reporter, int type) {
        this.type = type;
        this.reporter = reporter;
    }

    @Override
    public final Object invoke(Object o)
    {
        int type = this.type;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object value = reporter;
        switch (type) {
            default:
                LayoutInflaterHelper.log("reportSearchDataInfo*** 33757E22E7 ", (String) o);
                DisposableSubscription dh2;
                dh2 = ((BrowseReportUploader) value).pendingSubscription;
                if (dh2 != null) {
                    DisposableHelper.dispose(dh2);
                }
                return unitValue;
            case 4:

                Throwable th = (Throwable) o;
                th.getClass();
                Logger2.logError("network available, reportHomeDataInfo failed:" + th);
                DisposableSubscription dh;
                dh = ((BrowseReportUploader) value).pendingSubscription;
                if (dh != null) {
                    DisposableHelper.dispose(dh);
                }
                return unitValue;
            case 3:
                String str = (String) o;
                DisposableSubscription dh3;
                dh3 = ((BrowseReportUploader) value).pendingSubscription;
                if (dh3 != null) {
                    DisposableHelper.dispose(dh3);
                }
                return unitValue;
            case 2:
                Throwable th3 = (Throwable) o;
                th3.getClass();
                Logger2.logError("network available, reportDataInfo failed:" + th3);
                DisposableSubscription dh4;
                dh4 = ((BrowseReportUploader) value).pendingSubscription;
                if (dh4 != null)
                    DisposableHelper.dispose(dh4);
                return unitValue;
            case 1:
                LayoutInflaterHelper.log("reportDataInfo*** 3B9E448CAC ", (String) o);
                DisposableSubscription dh5;
                dh5 = ((BrowseReportUploader) value).pendingSubscription;
                if (dh5 != null) {
                    DisposableHelper.dispose(dh5);
                }
                return unitValue;
            case 0:
                Throwable th0 = (Throwable) o;
                th0.getClass();
                Logger2.logError("network available, reportSearchDataInfo failed:" + th0);
                DisposableSubscription dh0;
                dh0 = ((BrowseReportUploader) value).pendingSubscription;
                if (dh0 != null) {
                    DisposableHelper.dispose(dh0);
                }
                return unitValue;
        }

    }

    public LambdaParser(BrowseReportUploader browseReportUploader,int i) {
        type = i;
        reporter = browseReportUploader;
    }
}
