package com.ralsadex.ff.component.adsdkbi;

import android.content.Context;

import com.ralsadex.ff.component.overseabase.base.util.Logger;

/**
 * Stands in for the ad BI report SDK's entry point. There is no report server on this host: the
 * SDK is only set up (context, area, on/off), and ReportHelper keeps the reports on this device.
 */
public final class DataReport {
    static Context context;
    static String area;
    static boolean enabled;

    private DataReport() {
    }

    public static Builder setContext(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private String area;
        private boolean enabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setArea(String area) {
            this.area = area;
            return this;
        }

        public Builder setEnableSDKReport(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public void init() {
            DataReport.context = context;
            DataReport.area = area;
            DataReport.enabled = enabled;
            Logger.d("DataReport", "report SDK set up, area=" + area + " enabled=" + enabled);
        }
    }
}
