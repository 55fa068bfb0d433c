/*
 * Central reporting pipeline: callers hand in string maps, which are copied, stripped of reserved
 * keys and merged with app and identity fields into a JSON object. That object goes to the TTVS
 * reporter, or, when that package is absent, to a fixed external service by Intent. All work runs
 * on one Handler thread, so reports and setup run in the order they are posted. Setup goes
 * setContext first, then the builder's init, which fills mBaseDataInfo, picks the route, queues a
 * login report and starts the heartbeat. The static fields are shared by every caller and by
 * SDKReport.
 */
package bi.com.tcl.bi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataReport {

    public static final String PAGE_KEY = "page_key";
    public static DataReportBuilder dataReportBuilder;
    /**
     * Must be set by setContext before init; the builder's init throws while it is still null, and
     * both send paths use it.
     */
    public static Context mContext;
    public static BaseDataInfo mBaseDataInfo = new BaseDataInfo();
    /**
     * When false, SDKReport sends the login report only from the main process.
     */
    public static boolean ifLoginOnOtherProcess = false;
    /**
     * Created lazily by getWorkThreadHandler, or replaced through setWorkHandlerThread.
     */
    public static Handler workHandler;
    /**
     * Decided once inside the init task; reports that run before it take the Intent route.
     */
    public static boolean isInstallTTVS = false;
    public static ITTVSReporter ttvsReporter;

    /**
     * Returns right after posting; a null map is only logged.
     */
    public static void custReport(final HashMap<String, String> map) {
        if (map == null) {
            BILog.e("custReport map is null");
            return;
        }
        BILog.i("custReport bi-oversea " + isInstallTTVS);
        getWorkThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                // The copy is taken when the task runs, so removing reserved keys leaves the
                // caller's map untouched.
                HashMap<String, String> hashMap = (HashMap<String, String>) map.clone();
                Utils.removeIllegalKeyObject(hashMap);
                JSONObject jsonObject = mapToJson(hashMap, mBaseDataInfo);
                if (isInstallTTVS) {
                    reportDataFromTTVS(jsonObject);
                } else {
                    sendDataFromIntentBIService(jsonObject);
                }
            }
        });
    }

    /**
     * Like custReport, but the fields come from the caller's BaseDataInfo. Its empty fields are
     * first filled in place from mBaseDataInfo, so the caller's object is changed.
     */
    public static void custReportByCustValue(final HashMap<String, String> map, final BaseDataInfo baseDataInfo) {
        if (map == null || baseDataInfo == null) {
            BILog.e("custReportByCustValue map is null");
            return;
        }
        BILog.i("custReportByCustValue bi-oversea " + isInstallTTVS);
        getWorkThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                Utils.exchangeValueSet(baseDataInfo, mBaseDataInfo);
                HashMap<String, String> hashMap = (HashMap<String, String>) map.clone();
                Utils.removeIllegalKeyObject(hashMap);
                JSONObject jsonObject = mapToJson(hashMap, baseDataInfo);
                if (isInstallTTVS) {
                    reportDataFromTTVS(jsonObject);
                } else {
                    sendDataFromIntentBIService(jsonObject);
                }
            }
        });
    }

    public static Handler getWorkThreadHandler() {
        if (null == workHandler) {
            initWorkHandler();
        }
        return workHandler;
    }

    public static void initWorkHandler() {
        HandlerThread workThread = new HandlerThread("BI_SDK_workThread");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
    }

    /**
     * Set at the end of the first init task; later init tasks see it and do nothing.
     */
    public static boolean isInitCompletly;

    public static boolean isIsInitCompletly() {
        return isInitCompletly;
    }

    /**
     * Builds one object with seven fields from baseDataInfo plus type at the top level. It adds an
     * extra_map array holding a {key, value} pair for each other non-empty key. Example: {type: T,
     * a: 1} gives type T and extra_map [{key a, value 1}]. Top-level values that are null are left
     * out, since put with null removes the key. A null map or any exception yields null, which
     * both send paths skip.
     */
    public static JSONObject mapToJson(HashMap<String, String> map, BaseDataInfo baseDataInfo) {
        if (null != map) {
            Set<String> keySet = map.keySet();
            try {
                //填充数据模型
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userId", baseDataInfo.getUserId());
                jsonObject.put("projectId", baseDataInfo.getProjectId());
                jsonObject.put("channel", baseDataInfo.getChannel());
                jsonObject.put("packageNm", baseDataInfo.getAppPackage());
                jsonObject.put("appNm", baseDataInfo.getAppName());
                jsonObject.put("appVersionName", baseDataInfo.getAppVersionName());
                jsonObject.put("appVersionCode", baseDataInfo.getAppVersionCode());
                jsonObject.put(Const.TYPE, map.get(Const.TYPE));
                JSONArray jsonArray = new JSONArray();
                Iterator<String> iterator = keySet.iterator();
                BILog.i("mapToJson type " + map.get(Const.TYPE));
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (!TextUtils.isEmpty(key) && !key.equals(Const.TYPE)) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("key", key);
                        jsonObject1.put("value", map.get(key));
                        jsonArray.put(jsonObject1);
                    }
                }
                jsonObject.put("extra_map", jsonArray);
                return jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        BILog.i("mapToJson null");
        return null;
    }

    /**
     * The setters return the shared static builder rather than this.
     */
    public static class DataReportBuilder {

        public DataReportBuilder() {
        }

        public DataReportBuilder getDataReportBuilder() {
            if (null == dataReportBuilder) {
                dataReportBuilder = new DataReportBuilder();
            }
            return dataReportBuilder;
        }

        public DataReportBuilder setIfLoginOnOtherProcess(boolean ifLogin) {
            ifLoginOnOtherProcess = ifLogin;
            return getDataReportBuilder();
        }

        /**
         * HandlerThread.getLooper returns null before start, so an unstarted thread is started
         * here; the new handler replaces any earlier worker for later posts.
         */
        public DataReportBuilder setWorkHandlerThread(HandlerThread thread) {
            if (thread.getLooper() == null) {
                thread.start();
            }
            workHandler = new Handler(thread.getLooper());
            return getDataReportBuilder();
        }

        /**
         * Throws when setContext has not run; otherwise the real setup happens asynchronously on
         * the worker thread.
         */
        public void init() {
            if (mContext == null) {
                BILog.e("DataReport context is null");
                throw new AndroidRuntimeException(" DataReport must be init by setContext() first ");
            }
            getWorkThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    BILog.i("DataReport init " + isInitCompletly);
                    if (!isInitCompletly) {
                        isInstallTTVS = Utils.isInstallTTVS(mContext);
                        if (isInstallTTVS) {
                            try {
                                // The reporter is loaded by name, and only when the package is
                                // present. If loading fails, ttvsReporter stays null and TTVS
                                // reports are logged and dropped.
                                Class<?> TTVSReporter = Class.forName("bi.com.tcl.bi.TTVSReporter");
                                ttvsReporter = (ITTVSReporter) TTVSReporter.newInstance();
                            } catch (Exception e) {
                                e.printStackTrace();
                                BILog.e("init ttvsReporter fail " + e.getMessage());
                            }
                        }
                        //初始化基本信息
                        new GetBaseDataInfo(mBaseDataInfo, mContext);
                        //登陆日志上报一次
                        SDKReport.cusLogin(1);
                        //设置1800S 也就是 30min心跳
                        SDKReport.startHeartBeat(mContext);
                        // Stored device keys are cleared during first setup. The login report
                        // queued above runs only after this task ends, so it sees the filled
                        // mBaseDataInfo and the chosen route.
                        DeviceUtils.deleteLocalDeviceInfos(mContext);
                        isInitCompletly = true;
                    }
                }
            });
        }
    }

    /**
     * Stores the context for all later sends and returns the shared builder, creating it once.
     */
    public static DataReportBuilder setContext(Context context) {
        mContext = context;
        if (dataReportBuilder == null) {
            dataReportBuilder = new DataReportBuilder();
        }
        return dataReportBuilder;
    }

    public static final String EXTRA_KEY = "reportData";

    /**
     * Sends the JSON text as the reportData extra to an explicit service component in another
     * package; any exception, such as one from a null context, is caught and printed.
     */
    public static void sendDataFromIntentBIService(JSONObject jsonObject) {
        if (null != jsonObject) {
            try {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_KEY, jsonObject.toString());
                ComponentName componentName = new ComponentName("com.ralsadex.bi", "com.ralsadex.bi.service.BiReportService");
                intent.setComponent(componentName);
                mContext.startService(intent);
                BILog.i("start Service message success " + jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the JSON text as a string under reportData in a second object, so the payload is JSON
     * inside a JSON string; the outcome is only logged.
     */
    public static void reportDataFromTTVS(JSONObject jsonObject) {
        if (null != jsonObject) {
            try {
                JSONObject data = new JSONObject();
                data.put("reportData", jsonObject.toString());
                if (ttvsReporter != null) {
                    ttvsReporter.reportData(mContext, data.toString(), new ITTVSReporter.OnResultListener() {
                        @Override
                        public void onSuccess() {
                            BILog.i("reportDataToBi TTVS success");
                        }

                        @Override
                        public void onFail() {
                            BILog.i("reportDataToBi TTVS fail");
                        }
                    });
                } else {
                    BILog.e("ttvsReporter null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
