/*
 * Builds the two built-in reports, a login event and a repeating heartbeat, as type-tagged maps
 * passed to DataReport.custReport.
 */
package bi.com.tcl.bi;

import android.app.ActivityManager;
import android.content.Context;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class SDKReport {

    /**
     * 30 minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
     */
    public static final long HEART_BEAT_PERIOD = 30 * 60 * 1000;

    /**
     * Unless ifLoginOnOtherProcess is set, a call from any process other than the main one sends
     * nothing.
     */
    public static void cusLogin(final int loginType) {
        if (!DataReport.ifLoginOnOtherProcess) {
            boolean ifMainProcess = Utils.ifMainProcess(DataReport.mContext);
            if (!ifMainProcess) {
                return;
            }
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(Const.TYPE, "1000000005");
        hashMap.put("login", String.valueOf(loginType));
        DataReport.custReport(hashMap);
    }

    /**
     * 获取当前进程名
     *
     * @param context
     * @return 进程名
     */
    public static String getCurProcessName(final Context context) {
        // Returns an empty string when this pid is not in the running list or when any exception
        // or error occurs.
        int pid = android.os.Process.myPid();
        try {
            ActivityManager mActivityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                    .getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
            return "";
        } catch (Exception e) {
            return "";
        } catch (Error e) {
            return "";
        }
    }

    /**
     * Each call starts a new Timer thread. The first beat fires after 100 ms and then once per
     * period, with the process name read once at start.
     */
    public static void startHeartBeat(final Context context) {
        Timer timer = new Timer("heartBeat");//创建一个定时器
        String processName = getCurProcessName(context);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<String, String>() {{
                    put(Const.TYPE, "1000000010");
                    put("onlineUserCount", "1");
                }};
                map.put("processName",processName);
                DataReport.custReport(map);
            }
        }, 100, HEART_BEAT_PERIOD);
    }
}
