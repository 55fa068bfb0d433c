package com.ralsadex.ttvs.secure;

import android.app.Service;
import android.content.Intent;

/**
 * A service whose lifecycle calls into the framework cannot crash the process: an exception from
 * the superclass is swallowed, as SafeActivity does for activities.
 */
public abstract class SafeService extends Service {

    @Override
    public void onCreate() {
        try {
            super.onCreate();
        } catch (Exception e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            return super.onStartCommand(new SafeIntent(intent), flags, startId);
        } catch (Exception e) {
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
        }
    }
}
