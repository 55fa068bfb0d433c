/*
 * A single static call that does not return normally: it sets an alarm that opens the activity,
 * then kills its own process.
 */
package com.ralsadex.browser.crash_tools.tool;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

/**
 * Restarts the app: the given activity is scheduled to open in a fresh task after delayMillis,
 * then this process ends, so the new process starts from clean state (the parental filter page
 * offers it after its lists change).
 */
public final class CrashToolUtils {
    private CrashToolUtils() {
    }

    public static void reStartNormal(Context context, long delayMillis, Class<? extends Activity> activityClass) {
        Intent intent = new Intent(context, activityClass)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC counts wall-clock time and does not wake a sleeping device, so the restart may come
        // later than delayMillis.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + delayMillis, pendingIntent);
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
