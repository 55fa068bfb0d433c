package lib.ttvs.api.report.client.factory;

import android.content.Context;

import lib.ttvs.api.report.client.ReportClient;

/** Stand-in for the TTVS platform's report client factory (not served): one client per process. */
public final class ReportClientFactory {
    private static final ReportClient CLIENT = new ReportClient();

    private ReportClientFactory() {
    }

    public static ReportClient getClient(Context context) {
        return CLIENT;
    }
}
