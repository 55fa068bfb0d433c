package com.ralsadex.bi.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the BI reporting service of the device's BI app (component
 * com.ralsadex.bi/.service.BiReportService), which the BI SDK (bi.com.tcl.bi.DataReport) starts
 * with each report as JSON in the "reportData" extra. It parses each report and keeps it in
 * arrival order; it sends nothing anywhere.
 */
public class BiReportService extends Service {
    private static final String TAG = "BiReportService";
    private static final List<JSONObject> REPORTS = new ArrayList<>();

    public static synchronized List<JSONObject> reports() {
        return new ArrayList<>(REPORTS);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String data = intent == null ? null : intent.getStringExtra("reportData");
        if (data != null) {
            try {
                JSONObject report = new JSONObject(data);
                synchronized (BiReportService.class) {
                    REPORTS.add(report);
                }
                Log.i(TAG, "report " + report.optString("type"));
            } catch (JSONException e) {
                Log.e(TAG, "not a report: " + data);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
