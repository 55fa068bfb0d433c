/*
 * Describes the running processes that share the app's uid, and the current process among them.
 * getSameUidProcesses filters ActivityManager's running list by uid and maps each entry to a
 * ProcessDetails. getCurrentProcessInfo looks up its own pid in that list and falls back to
 * platform calls for the name when the pid is missing.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public abstract class ProcessUtils {
    public static ArrayList getSameUidProcesses(final Context context) {
        ActivityManager activityManager;
        List list;
        // Fails with a NullPointerException on a null context before anything else is read.
        context.getClass();
        final int uid = context.getApplicationInfo().uid;
        String string = context.getApplicationInfo().processName;
        Object service = context.getSystemService("activity");
        if (service instanceof ActivityManager) {
            activityManager = (ActivityManager) service;
        } else {
            activityManager = null;
        }
        if (activityManager == null || (list = activityManager.getRunningAppProcesses()) == null) {
            // Without an ActivityManager or its list, the loop runs over or0.a instead.
            list = or0.a;
        }
        ArrayList sameUidProcesses = new ArrayList();
        for (Object element : CollectionUtils.toArrayList((Iterable) list)) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) element;
            if (info.uid == uid) {
                sameUidProcesses.add(element);
            }
        }
        ArrayList details = new ArrayList(CollectionUtils2.capacityFor((Iterable) sameUidProcesses, 10));
        for (Object item : (Iterable) sameUidProcesses) {
            ActivityManager.RunningAppProcessInfo it = (ActivityManager.RunningAppProcessInfo) item;
            // The last field marks the main process, whose name equals the application's
            // processName: for an app "app", the process "app" is flagged and "app:remote" is not.
            // A null process name throws here.
            details.add(new ProcessDetails(Objects.requireNonNull(it.processName), it.pid, it.importance, ObjectUtils.equal(it.processName, string)));
        }
        return details;
    }

    public static ProcessDetails getCurrentProcessInfo(Context context) {
        Object one;
        final int pid = android.os.Process.myPid();
        Iterator iterator = getSameUidProcesses(context).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                one = null;
                break;
            }
            one = iterator.next();
            if (((ProcessDetails) one).pid == pid) {
                break;
            }
        }
        ProcessDetails currentInfo = (ProcessDetails) one;
        if (currentInfo == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            String processName;
            // Above API 33 the name comes from Process.myProcessName, from 28 to 33 from
            // Application.getProcessName, and below 28 or on null from CompatUtils, ending in an
            // empty string; this fallback has importance 0 and is not marked main.
            if (sdkInt > 33) {
                processName = android.os.Process.myProcessName();
                processName.getClass();
            } else if (sdkInt < 28 || (processName = Application.getProcessName()) == null) {
                processName = CompatUtils.getProcessName();
                if (processName == null) {
                    processName = "";
                }
            }
            return new ProcessDetails(processName, pid, 0, false);
        }
        return currentInfo;
    }
}
