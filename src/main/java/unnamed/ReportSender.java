/*
 * Builds and queues a custom report. The items become a JSON array and the basic-info template
 * gets the current time. Both are checked as JSON, then form-encoded into the body of a request
 * tagged with the job name. The request is handed to the executor shared through CacheConfig, with
 * a CacheConfig callback wrapping the given sink.
 */
package unnamed;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportSender
{
    public Timer timer;
    public String basicInfoTemplate;
    public SpringDebugger httpClient;
    public String baseUrl;
    public boolean enabled;

    public final String reportUrl()
    {
        // The report endpoint is baseUrl followed by /report/custom.
        return StringHelper.concat(new StringBuilder(), baseUrl, "/report/custom");
    }

    public final void sendCustomReport(List list, String jobName, ReportSink sink)
    {
        // A null or empty list sends nothing.
        if (list == null || list.size() == 0)
        {
            return;
        }

        JSONArray jSONArray = new JSONArray((List) list);
        // Every occurrence of the bi_currentTimeOnly placeholder becomes the current time in
        // milliseconds.
        String replace = basicInfoTemplate.replace("bi_currentTimeOnly", String.valueOf(System.currentTimeMillis()));
        String jSONArray2 = jSONArray.toString();
        boolean basicInfoValid;
        boolean dataInfoValid = false;
        // The filled template must parse as a JSON object; otherwise the error is printed and the
        // report is dropped.
        try {
            // test JSON
            new JSONObject(replace);
            basicInfoValid = true;
        } catch (JSONException e) {
            e.printStackTrace();
            basicInfoValid = false;
        }
        try {
            final var array = new JSONArray(jSONArray2);

            // Each element, read as a string, must itself parse as a JSON object. An item like
            // {"a":1} passes, while a plain word fails and drops the report.
            for (int i2 = 0; i2 < array.length(); i2++)
            {
                int finalI = i2;
                var t2 = array.getString(finalI);
                new JSONObject(t2);
            }
            dataInfoValid = true;
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        if (!basicInfoValid || !dataInfoValid)
        {
            return;
        }

        HashMap hashMap = new HashMap();
        hashMap.put("basicInfo", replace);
        hashMap.put("dataInfo", jSONArray2);
        CacheConfig callback = new CacheConfig(sink);
        FontRequest request = new FontRequest();
        request.body = null;
        request.headers = new HashMap();
        request.requestCallback = new AppCore(request, 21);
        request.resultCallback = callback;
        request.tag = jobName;
        try {
            StringBuilder sb = new StringBuilder();
            // For form encoding, each key and value is URL-encoded as UTF-8, and pairs are joined
            // with &. This gives basicInfo=...&dataInfo=... in HashMap iteration order, which is
            // not fixed.
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                if (sb.length() != 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode((String) entry.getKey(), "UTF-8"));
                sb.append('=');
                sb.append(URLEncoder.encode((String) entry.getValue(), "UTF-8"));
            }
            request.body = sb.toString().getBytes("UTF-8");
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        CacheConfig config = CacheConfig.getInstance();
        ExecutorService executor = (ExecutorService) config.executor;
        // If no executor has been set, the request is not sent.
        if (executor != null) {
            executor.submit(new DispatchRunnable(14, config, request));
        }
    }
}
