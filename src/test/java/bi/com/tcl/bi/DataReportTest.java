/*
 * Robolectric tests of the BI reporting path. The first test starts the SDK as the app does and
 * sends a custom report. It then polls for up to about 3 seconds (300 rounds of 10 ms), starting
 * each queued BiReportService intent by hand and scanning what the service collected, until the
 * login, heartbeat and custom reports have all been seen. The second test switches reporting to
 * the TTVS client and checks that a report reaches ReportClientFactory's client instead. The
 * @Before method resets the SDK's static flags so each test starts from scratch.
 */
package bi.com.tcl.bi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ralsadex.bi.service.BiReportService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import lib.ttvs.api.report.client.factory.ReportClientFactory;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataReportTest {

    /**
     * The SDK keeps its state in statics, and Robolectric quits the worker looper of an earlier
     * test: each test starts it afresh, as a new process would.
     */
    @Before
    public void freshProcess() throws InterruptedException {
        // MainApplication has started the SDK; let a start still under way finish first.
        for (int i = 0; i < 300 && BIInitializator.isInit && !DataReport.isInitCompletly; i++) {
            Thread.sleep(10);
        }
        // The flags go back to false and the handler is dropped, so nothing from an earlier test's
        // looper carries over.
        BIInitializator.isInit = false;
        DataReport.isInitCompletly = false;
        DataReport.isInstallTTVS = false;
        DataReport.workHandler = null;
    }

    @Test
    public void loginHeartbeatAndCustomReportReachTheBiService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BIInitializator.init(app); // as MainApplication.onCreate does
        HashMap<String, String> map = new HashMap<>();
        map.put(Const.TYPE, "1000000042");
        map.put("page", "browse");
        // The assertions below expect extra_map to carry only the page entry, so neither the type
        // key nor this id key may appear there.
        map.put("id", "reserved");
        DataReport.custReport(map);

        JSONObject login = null, heartbeat = null, custom = null;
        // All three reports must arrive within the same 300 rounds of 10 ms; the loop stops as
        // soon as the last one is found.
        for (int i = 0; i < 300 && (login == null || heartbeat == null || custom == null); i++) {
            Thread.sleep(10);
            Intent intent;
            // Robolectric records service starts instead of running them. Each recorded intent is
            // drained here, and its service is created and started by hand with flags 0 and start
            // id 1.
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                assertEquals("com.ralsadex.bi.service.BiReportService", intent.getComponent().getClassName());
                Robolectric.buildService(BiReportService.class, intent).create().startCommand(0, 1);
            }
            // Every round rescans all collected reports, so a later report of the same type
            // replaces the one kept.
            for (JSONObject report : BiReportService.reports()) {
                switch (report.getString("type")) {
                    case "1000000005": login = report; break;
                    case "1000000010": heartbeat = report; break;
                    case "1000000042": custom = report; break;
                    default: break;
                }
            }
        }
        assertNotNull("login event", login);
        assertNotNull("heartbeat", heartbeat);
        assertNotNull("custom report", custom);
        // None of these three values was put in the map, so they must come from the SDK's own
        // settings.
        assertEquals("browser", custom.getString("projectId"));
        assertEquals("oversea", custom.getString("channel"));
        assertEquals(app.getPackageName(), custom.getString("packageNm"));
        JSONArray extra = custom.getJSONArray("extra_map");
        assertEquals(1, extra.length());
        assertEquals("page", extra.getJSONObject(0).getString("key"));
        assertEquals("browse", extra.getJSONObject(0).getString("value"));
        // The login event is checked only for the quoted word login somewhere in its extra_map
        // JSON.
        assertTrue(login.getJSONArray("extra_map").toString().contains("\"login\""));
    }

    @Test
    public void withTheTtvsPlatformReportsGoToItsReportClient() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets up the TTVS route by hand instead of through init, by assigning the context, the
        // reporter and the installed flag.
        DataReport.setContext(app);
        DataReport.ttvsReporter = new TTVSReporter();
        DataReport.isInstallTTVS = true;
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(Const.TYPE, "1000000043");
            map.put("page", "ttvs");
            DataReport.custReport(map);
            String sent = null;
            for (int i = 0; i < 300 && sent == null; i++) {
                Thread.sleep(10);
                // Each round scans every data string the client holds and takes any string that
                // contains the type code anywhere.
                for (String data : ReportClientFactory.getClient(app).reports()) {
                    if (data.contains("1000000043")) {
                        sent = data;
                    }
                }
            }
            assertNotNull(sent);
            // reportData holds the report as a JSON string inside the outer JSON object, so it is
            // parsed twice.
            JSONObject report = new JSONObject(new JSONObject(sent).getString("reportData"));
            assertEquals("ttvs", report.getJSONArray("extra_map").getJSONObject(0).getString("value"));
        } finally {
            // Reset in finally, so the TTVS route is undone even when an assertion fails.
            DataReport.isInstallTTVS = false;
        }
    }
}
