package com.ralsadex.ff.component.adsdkbi;

import com.ralsadex.ff.component.overseabase.base.constant.AdType;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the ad BI report SDK's report builder. No report server is reached: a report is
 * kept only while the SDK is set up and on, in a short on-device list (the latest 100), and logged.
 */
public final class ReportHelper {
    private static final int KEPT = 100;
    private static final List<Map<String, Object>> REPORTS = new ArrayList<>();

    private ReportHelper() {
    }

    /** The kept reports, oldest first. */
    public static synchronized List<Map<String, Object>> reports() {
        return Collections.unmodifiableList(new ArrayList<>(REPORTS));
    }

    static synchronized void keep(Map<String, Object> report) {
        REPORTS.add(report);
        if (REPORTS.size() > KEPT) {
            REPORTS.remove(0);
        }
    }

    public static final class ReportBuilder {
        private final Map<String, Object> fields = new LinkedHashMap<>();
        private String type;
        private AdType adType;
        private Map<String, String> logMetric;
        private Map<String, String> reportLevelMap;

        public ReportBuilder set(String key, Object value) {
            fields.put(key, value);
            return this;
        }

        public ReportBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public ReportBuilder setAdType(AdType adType) {
            this.adType = adType;
            return this;
        }

        public ReportBuilder setLogMetric(Map<String, String> logMetric) {
            this.logMetric = logMetric;
            return this;
        }

        public ReportBuilder setReportLevelMap(Map<String, String> reportLevelMap) {
            this.reportLevelMap = reportLevelMap;
            return this;
        }

        public void report() {
            if (DataReport.context == null || !DataReport.enabled) {
                Logger.d("ReportHelper", "report SDK not set up or off, report dropped: " + type);
                return;
            }
            Map<String, Object> report = new LinkedHashMap<>(fields);
            report.put("type", type);
            report.put("level", reportLevelMap != null ? reportLevelMap.get(type) : null);
            report.put("adType", adType);
            keep(report);
            Logger.d("ReportHelper", "report " + report);
        }
    }
}
