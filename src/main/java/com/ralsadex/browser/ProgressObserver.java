/*
 * Times the span between the ON_CREATE and ON_STOP handlers, sends that span in a report, and then
 * ends the process. onCreate stores the start time; onStop turns the elapsed seconds and a
 * BasicInfo into strings, passes them to a task queued with execute, removes this observer and
 * posts a delayed message that ExitHandler answers with System.exit.
 */
package com.ralsadex.browser;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralsadex.browser.model.data.report.BasicInfo;
import com.ralsadex.browser.model.data.report.DataInfo;

import e.r.h_2;
import e.r.k_2;
import e.r.m;
import e.r.s;
import e.r.u;

import f.g.a.i.b;
import f.g.a.i.c.v;
import f.g.d.a.c.a.g_2;

import java.util.Objects;

public class ProgressObserver implements k_2 {
    /**
     * Zero until onCreate runs, so if onStop ran first, sec would count the seconds since the
     * epoch.
     */
    private long mStartTime = 0;

    @s(h_2.a.ON_CREATE)
    public void onCreate() {
        mStartTime = System.currentTimeMillis();
        f.g.a.i.a.x("onCreate:ApplicationObserver ");
    }

    @s(h_2.a.ON_STOP)
    public void onStop() {
        // Integer division drops the remainder: 125,900 ms elapsed gives 125 seconds.
        int sec = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
        String basic = g_2.c(new BasicInfo());
        DataInfo uploadInfo = new DataInfo("34A4A03087", sec);
        String data = g_2.c(uploadInfo);
        v uploader = b.d().c();
        // Throws NullPointerException here, before any task is queued, if c() returned null.
        Objects.requireNonNull(uploader);
        f.g.a.m.a.c().execute(new f.g.a.i.c.a(uploader, basic, data));

        f.g.a.i.a.x("onStop:ApplicationObserver " + sec + " " + basic);
        m lifecycle = u.a_4.h;
        lifecycle.d("removeObserver");
        lifecycle.b_3.i(this);
        // Exit the process shortly after the report has been queued
        ExitHandler mHandler = new ExitHandler(Looper.getMainLooper());
        // The 50 ms delay lets onStop return and gives the task queued above that long before the
        // process ends.
        mHandler.sendEmptyMessageDelayed(0, 50);
    }

    public static class ExitHandler extends Handler {

        public ExitHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only a message with what equal to 0 ends the process.
            if (msg.what == 0) {
                System.exit(0);
            }
        }
    }
}
