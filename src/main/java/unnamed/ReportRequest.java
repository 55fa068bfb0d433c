/*
 * Keeps the two JSON strings until an observer subscribes, so nothing is sent before that. Each
 * subscription builds a fresh ReportDataApi from them and runs it through RequestHeaderAppender
 * with a ReportDataObserver that feeds the same emitter.
 */
package unnamed;

import com.ralsadex.browser.model.api.ReportDataApi;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * One data report of the report uploader: posts the basic info and the data info through
 * ReportDataApi and emits the server's return code (ReportDataObserver unwraps it).
 */
public final class ReportRequest implements ObservableOnSubscribe<String> {
    public final BrowseReportUploader uploader;
    public final String basicInfoJson;
    public final String dataInfoJson;

    public ReportRequest(BrowseReportUploader uploader, String basicInfoJson, String dataInfoJson) {
        this.uploader = uploader;
        this.basicInfoJson = basicInfoJson;
        this.dataInfoJson = dataInfoJson;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        RequestHeaderAppender.subscribeWithHeaders(new ReportDataApi(basicInfoJson, dataInfoJson).build(), new ReportDataObserver(emitter));
    }
}
