/*
 * Sends one player report. The constructor captures the per-event page fields. submit combines
 * them with the shared device, session and location fields of PlayerReportData into a
 * PlayerReportApi. It then builds the request and passes it to ReportDispatcher, with the caller's
 * observer wrapped in a ReportCallback.
 */
package unnamed;

import com.ralsadex.browser.model.api.PlayerReportApi;
import com.ralsadex.browser.model.data.web.WebPageInfo;

public final class PlayerReportTask implements ListLoader {
    public final PlayerReportData data;
    public final String pageId;
    public final String source;
    public final String type;
    public final String referrer;
    public final String url;
    public final String title;
    public final int position;
    public final String extra;
    public final WebPageInfo pageInfo;
    public final int duration;

    public PlayerReportTask(PlayerReportData data, String pageId, String source, String type, String referrer, String url, String title, int position, String extra, WebPageInfo pageInfo, int duration) {
        this.data = data;
        this.pageId = pageId;
        this.source = source;
        this.type = type;
        this.referrer = referrer;
        this.url = url;
        this.title = title;
        this.position = position;
        this.extra = extra;
        this.pageInfo = pageInfo;
        this.duration = duration;
    }

    @Override
    public final void submit(DisposableCallbackObserver callback) {
        // Shared fields are read when submit runs, not when the task is built.
        PlayerReportData data = this.data;
        String customerCode = data.customerCode;
        String uuid = data.uuid;
        String session = data.session;
        String userId = data.userId;
        String platform = data.platform;
        String model = data.model;
        String deviceId = data.deviceId;
        Double longitude = data.longitude;
        Double latitude = data.latitude;
        String region = data.region;

        // The arguments mix task fields and shared fields in the order PlayerReportApi expects;
        // most are Strings, so swapping two still compiles.
        PlayerReportApi exploreReportApi = new PlayerReportApi(customerCode, this.pageId, this.source, uuid, this.type, session, this.referrer, this.url, this.title, userId, this.position, this.extra, this.pageInfo, platform, this.duration, model, deviceId, longitude, latitude, region);

        // The observer is wrapped so the dispatcher reports back through it.
        ReportCallback param1 = new ReportCallback(callback);

        ReportDispatcher.dispatch(exploreReportApi.build(), param1);
    }
}
