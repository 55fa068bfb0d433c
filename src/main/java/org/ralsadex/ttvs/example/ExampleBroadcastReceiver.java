/*
 * Handles incoming broadcasts by writing a debug log entry, but only while ModuleChecker reports
 * the "weather" module as enabled; otherwise it returns without doing anything.
 */
package org.ralsadex.ttvs.example;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import helper.core.module.ModuleChecker;

import org.ralsadex.ttvs.BaseBroadcastReceiver;

public class ExampleBroadcastReceiver extends BaseBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // ignore the broadcast while the module is disabled
        if (!ModuleChecker.isEnabled("weather")) {
            return;
        }
        Log.d("Example", "onReceiver:");
    }

}
